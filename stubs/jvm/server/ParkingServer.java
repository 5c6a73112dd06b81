/*
 * Stand-in for the parking service's own server, which can't be had here. It listens on this
 * machine, at the address stubs/hosts gives every host the app names (127.0.0.1): https on port 443
 * for Retrofit (https://service.example/) and Volley (https://<host>/.../execute.do?json=...),
 * with the certificate in stubs/server.p12. It keeps its state in
 * memory, seeded from stubs/server-data.json, and computes every answer from that state and the
 * request. It speaks plain HTTP/1.1 over sockets because the JDK's HttpServer refuses the
 * unencoded JSON that Volley's requests carry in their query.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.jpush.android.api.JPushInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ParkingServer {
    private static ParkingServer instance;

    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    public JSONObject data;
    int nextId = 1000;
    long clockOffset;
    Long setTime;
    String lastSmsCode;

    /** Starts the server once; later calls return the running one. */
    public static synchronized ParkingServer start() throws Exception {
        if (instance == null) {
            ParkingServer server = new ParkingServer();
            server.reset();
            InetAddress local = InetAddress.getByName("service.example");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/server.p12")) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server.serve(ssl.getServerSocketFactory().createServerSocket(443, 50, local));
            instance = server;
        }
        return instance;
    }

    /** Puts the state back to the seed data. */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server-data.json").toPath()), StandardCharsets.UTF_8));
        smsCodes.clear();
        sessions.clear();
        clockOffset = 0;
        setTime = null;
    }

    /** The last code sent to the phone, as the stand-in SMS gateway delivered it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The last code the stand-in SMS gateway delivered, to whichever phone. */
    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized JSONObject customer(String phone) {
        for (JSONObject customer : items(data.getJSONArray("customers"))) {
            if (customer.getString("phone").equals(phone)) {
                return customer;
            }
        }
        return null;
    }

    /** The objects of a JSON array, themselves (not copies). */
    static List<JSONObject> items(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    private void serve(final ServerSocket socket) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket client = socket.accept();
                        Thread connection = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(client);
                            }
                        });
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "parking-server-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads one request, answers it and closes the connection. */
    private void handle(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> cookies = new HashMap<>();
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                String name = header.substring(0, header.indexOf(':')).trim().toLowerCase();
                String value = header.substring(header.indexOf(':') + 1).trim();
                if (name.equals("content-length")) {
                    length = Integer.parseInt(value);
                } else if (name.equals("cookie")) {
                    for (String pair : value.split(";")) {
                        if (pair.contains("=")) {
                            cookies.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
                        }
                    }
                }
            }
            byte[] body = new byte[length];
            for (int read = 0; read < length; ) {
                read += Math.max(0, in.read(body, read, length - read));
            }
            String target = requestLine[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            Map<String, String> setCookie = new HashMap<>();
            String reply;
            synchronized (this) {
                if (path.endsWith("/execute.do")) {
                    JSONObject request = JSON.parseObject(query.substring(query.indexOf('=') + 1));
                    reply = volley(request.getString("id"), JSON.parseObject(new String(body, StandardCharsets.UTF_8)), cookies.get("jpushRegisterId")).toJSONString();
                } else {
                    Map<String, String> params = new HashMap<>();
                    for (String pair : query.split("&")) {
                        if (pair.contains("=")) {
                            params.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
                        }
                    }
                    reply = retrofit(requestLine[0], path.substring(1), params, sessions.get(cookies.get("SESSION")), setCookie).toJSONString();
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\n");
            for (Map.Entry<String, String> cookie : setCookie.entrySet()) {
                head.append("Set-Cookie: ").append(cookie.getKey()).append('=').append(cookie.getValue()).append("; Path=/\r\n");
            }
            head.append("Content-Length: ").append(bytes.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The Retrofit envelope: status, message and subjects. */
    static JSONObject ok(Object subjects) {
        JSONObject reply = new JSONObject();
        reply.put("status", "SUCCESS");
        reply.put("message", "");
        reply.put("subjects", subjects);
        return reply;
    }

    static JSONObject error(String message) {
        JSONObject reply = new JSONObject();
        reply.put("status", "ERROR");
        reply.put("message", message);
        return reply;
    }

    /** Answers a Retrofit call: method, path without the leading slash, query parameters. */
    JSONObject retrofit(String method, String path, Map<String, String> q, JSONObject customer, Map<String, String> setCookie) {
        String route = method + " " + path;
        switch (route) {
            case "POST login/": {
                JSONObject c = customer(q.get("phone"));
                if (c == null || !c.getString("password").equals(q.get("password"))) {
                    return error("手机号或密码错误");
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, c);
                setCookie.put("SESSION", session);
                return ok(c.getJSONArray("plates").isEmpty() ? "NULL_BOUND_PLATE_NUMBER" : "BOUND_PLATE_NUMBER");
            }
            case "POST sms/send": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(q.get("phone"), code);
                lastSmsCode = code;
                System.out.println("[SMS to " + q.get("phone") + "] 验证码 " + code);
                return ok("SUCCESS");
            }
            case "POST customer/": {
                if (customer(q.get("phone")) != null) {
                    return error("该手机号已注册");
                }
                if (!q.get("validateCode").equals(smsCodes.remove(q.get("phone")))) {
                    return error("验证码错误");
                }
                JSONObject c = new JSONObject();
                c.put("id", nextId++);
                c.put("phone", q.get("phone"));
                c.put("password", q.get("password"));
                c.put("nickname", "");
                c.put("balance", 0);
                c.put("plates", new JSONArray());
                c.put("coupons", new JSONArray());
                c.put("recharges", new JSONArray());
                c.put("referAccount", q.get("referAccount"));
                data.getJSONArray("customers").add(c);
                return ok("SUCCESS");
            }
            case "POST login/forgetPassword": {
                JSONObject c = customer(q.get("phone"));
                if (c == null) {
                    return error("该手机号未注册");
                }
                if (!q.get("validateCode").equals(smsCodes.remove(q.get("phone")))) {
                    return error("验证码错误");
                }
                c.put("password", q.get("password"));
                return ok("SUCCESS");
            }
            default:
                break;
        }
        if (customer == null) {
            return error("请先登录");
        }
        String[] parts = path.split("/");
        switch (method + " " + parts[0] + "/" + (parts.length > 1 ? parts[1] : "")) {
            case "GET home/details":
                return ok(parkDetails(park(Long.parseLong(parts[2]))));
            case "GET home/area":
                return ok(areas(Double.parseDouble(parts[2]), Double.parseDouble(parts[3])));
            case "GET parking/berth": {
                JSONObject berth = berth(parts[3]);
                if (berth == null) {
                    return error("该泊位不存在,请核对地磁号");
                }
                JSONArray prices = new JSONArray();
                for (JSONObject price : items(data.getJSONArray("priceLists"))) {
                    if (price.getLongValue("park_id") == berth.getLongValue("park")) {
                        JSONObject item = (JSONObject) price.clone();
                        item.put("parkId", berth.getLongValue("park"));
                        item.put("parkAreaId", berth.getLongValue("area"));
                        item.put("status", occupant(parts[3]) == null ? 0 : 1);
                        prices.add(item);
                    }
                }
                return ok(prices);
            }
            case "GET order/arithmetic":
                customer.put("carType", Long.parseLong(parts[5]));
                return ok(fee(Long.parseLong(parts[4]), Long.parseLong(parts[5]), now(), Long.parseLong(parts[6]) * 60));
            case "GET order/renewArithmetic": {
                JSONObject order = current(customer);
                if (order == null) {
                    return error("暂无停车订单");
                }
                return ok(fee(order.getLongValue("park"), order.getLongValue("carType"), end(order), Long.parseLong(parts[2]) * 60));
            }
            case "GET order/parkingRecord": {
                List<JSONObject> orders = new ArrayList<>();
                for (JSONObject order : orders(customer)) {
                    if (order.getString("leave") != null && (arrearage(order) > 0 ? "1" : "0").equals(parts[4])) {
                        orders.add(orderView(order));
                    }
                }
                int size = Integer.parseInt(parts[3]), from = (Integer.parseInt(parts[2]) - 1) * size;
                return ok(orders.subList(Math.min(from, orders.size()), Math.min(from + size, orders.size())));
            }
            default:
                break;
        }
        switch (route) {
            case "GET mine/balance":
                return ok(customer.getIntValue("balance"));
            case "POST order/": {
                JSONObject berth = berth(q.get("code"));
                if (berth == null) {
                    return error("该泊位不存在,请核对地磁号");
                }
                if (occupant(q.get("code")) != null) {
                    return error("该泊位已有车辆停放");
                }
                long minutes = Long.parseLong(q.get("duration"));
                int fee = fee(berth.getLongValue("park"), Long.parseLong(q.get("carTypeId")), now(), minutes);
                JSONObject coupon = customer.getJSONObject("pendingCoupon");
                if (coupon != null && q.get("code").equals(coupon.getString("berth"))) {
                    fee = Math.max(0, fee - coupon.getIntValue("couponAmount") * 100);
                }
                if (!"3".equals(q.get("payWay"))) {
                    return payment(q.get("payWay"), fee, "购买停车时长");
                }
                if (customer.getIntValue("balance") < fee) {
                    return error("余额不足,请充值");
                }
                if (coupon != null && q.get("code").equals(coupon.getString("berth"))) {
                    coupon.put("used", true);
                    customer.remove("pendingCoupon");
                }
                customer.put("balance", customer.getIntValue("balance") - fee);
                JSONObject order = new JSONObject();
                order.put("id", nextId++);
                order.put("customer", customer.getLongValue("id"));
                order.put("park", berth.getLongValue("park"));
                order.put("area", berth.getLongValue("area"));
                order.put("berth", q.get("code"));
                order.put("plate", defaultPlate(customer));
                order.put("carType", Long.parseLong(q.get("carTypeId")));
                order.put("start", format(now()));
                order.put("minutes", minutes);
                order.put("payMoney", fee);
                data.getJSONArray("orders").add(order);
                push(order, "3");
                return ok("SUCCESS");
            }
            case "GET order/billing": {
                JSONObject order = current(customer);
                if (order == null) {
                    return error("暂无停车订单");
                }
                JSONObject view = orderView(order);
                view.remove("startTime");
                JSONObject bill = new JSONObject();
                bill.put("order", view);
                bill.put("receivable", receivable(order));
                return ok(bill);
            }
            case "POST order/renew": {
                JSONObject order = current(customer);
                if (order == null) {
                    return error("暂无停车订单");
                }
                long minutes = Long.parseLong(q.get("duration"));
                int fee = fee(order.getLongValue("park"), order.getLongValue("carType"), end(order), minutes);
                if (!"3".equals(q.get("payWay"))) {
                    return payment(q.get("payWay"), fee, "续费停车时长");
                }
                if (customer.getIntValue("balance") < fee) {
                    return error("余额不足,请充值");
                }
                customer.put("balance", customer.getIntValue("balance") - fee);
                order.put("minutes", order.getLongValue("minutes") + minutes);
                order.put("payMoney", order.getIntValue("payMoney") + fee);
                push(order, "3");
                return ok("SUCCESS");
            }
            case "POST order/payArrearage": {
                int sum = 0;
                List<JSONObject> unpaid = new ArrayList<>();
                for (String id : q.get("orderIds").split(",")) {
                    for (JSONObject order : orders(customer)) {
                        if (String.valueOf(order.getLongValue("id")).equals(id) && arrearage(order) > 0) {
                            unpaid.add(order);
                            sum += arrearage(order);
                        }
                    }
                }
                if (unpaid.isEmpty()) {
                    return error("没有需要缴纳的欠费");
                }
                if (!"3".equals(q.get("payWay"))) {
                    return payment(q.get("payWay"), sum, "缴纳欠费");
                }
                if (customer.getIntValue("balance") < sum) {
                    return error("余额不足,请充值");
                }
                customer.put("balance", customer.getIntValue("balance") - sum);
                for (JSONObject order : unpaid) {
                    order.put("arrearsPaid", arrearage(order));
                }
                return ok("SUCCESS");
            }
            case "POST home/":
                return ok(parks(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lot")), q.get("condition")));
            case "POST registration/":
                customer.put("registrationId", q.get("registrationId"));
                return ok("SUCCESS");
            case "POST plateNumber/": {
                JSONArray plates = customer.getJSONArray("plates");
                for (JSONObject plate : items(plates)) {
                    if (plate.getString("plate_number").equals(q.get("plateNumber"))) {
                        return error("该车牌已绑定");
                    }
                }
                JSONObject plate = new JSONObject();
                plate.put("id", nextId++);
                plate.put("plate_number", q.get("plateNumber"));
                plate.put("default_type", plates.isEmpty() ? 1 : 0);
                plates.add(plate);
                return ok("SUCCESS");
            }
            case "GET plateNumber/":
                return ok(customer.getJSONArray("plates"));
            case "PUT plateNumber/":
                for (JSONObject plate : items(customer.getJSONArray("plates"))) {
                    plate.put("default_type", q.get("plateId").equals(plate.getString("id")) ? 1 : 0);
                }
                return ok("SUCCESS");
            case "POST plateNumber/delete": {
                JSONArray plates = customer.getJSONArray("plates");
                plates.removeIf(plate -> q.get("plateId").equals(((JSONObject) plate).getString("id")));
                if (defaultPlate(customer) == null && !plates.isEmpty()) {
                    plates.getJSONObject(0).put("default_type", 1);
                }
                return ok("SUCCESS");
            }
            case "GET login/logout":
                sessions.values().removeIf(c -> c == customer);
                return ok("SUCCESS");
            case "PUT mine/changePassword":
                if (!customer.getString("password").equals(q.get("oldPassword"))) {
                    return error("原密码错误");
                }
                customer.put("password", q.get("newPassword"));
                return ok("SUCCESS");
            case "POST mine/recharge":
                return payment(q.get("payWay"), Integer.parseInt(q.get("amount")) * 100, "账户充值");
            case "GET mine/recharge":
                return ok(customer.getJSONArray("recharges"));
            case "POST comment/": {
                JSONObject order = order(customer, q.get("orderId"));
                if (order == null || order.getLongValue("commentId") != 0) {
                    return error(order == null ? "订单不存在" : "该订单已评价");
                }
                JSONObject comment = new JSONObject();
                comment.put("id", nextId++);
                comment.put("park", order.getLongValue("park"));
                comment.put("order", order.getLongValue("id"));
                comment.put("name", customer.getString("nickname").isEmpty() ? customer.getString("phone") : customer.getString("nickname"));
                comment.put("details", q.get("details"));
                comment.put("time", format(now()));
                comment.put("star", Integer.parseInt(q.get("start")));
                data.getJSONArray("comments").add(comment);
                order.put("commentId", comment.getLongValue("id"));
                return ok("SUCCESS");
            }
            case "GET customerHelp/helpType":
                return ok(data.getJSONArray("helpTypes"));
            case "POST customerHelp/": {
                JSONObject order = order(customer, q.get("orderId"));
                if (order == null) {
                    return error("订单不存在");
                }
                JSONObject appeal = new JSONObject();
                appeal.put("order", order.getLongValue("id"));
                appeal.put("type", Long.parseLong(q.get("type")));
                appeal.put("content", q.get("content"));
                data.getJSONArray("appeals").add(stamped(customer, appeal));
                return ok("SUCCESS");
            }
            case "GET order/newestOrder":
                // The latest order whose car has left: one still parked has no exit time or fee yet.
                for (JSONObject order : orders(customer)) {
                    if (order.getString("leave") != null) {
                        JSONObject view = orderView(order);
                        view.put("payWayList", payWays(order));
                        return ok(view);
                    }
                }
                return error("暂无停车记录");
            case "POST feedback/": {
                JSONObject feedback = new JSONObject();
                feedback.put("content", q.get("content"));
                data.getJSONArray("feedbacks").add(stamped(customer, feedback));
                return ok("SUCCESS");
            }
            default:
                return error("未知的请求: " + route);
        }
    }

    /** Metres between two positions on the earth. */
    static double distance(double lat1, double lot1, double lat2, double lot2) {
        double dLat = Math.toRadians(lat2 - lat1), dLot = Math.toRadians(lot2 - lot1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLot / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public JSONObject park(long id) {
        for (JSONObject park : items(data.getJSONArray("parks"))) {
            if (park.getLongValue("id") == id) {
                return park;
            }
        }
        throw new IllegalArgumentException("no park " + id);
    }

    /** The park's price list for a car type (1 small, 2 large). */
    JSONObject priceList(long parkId, long carType) {
        for (JSONObject price : items(data.getJSONArray("priceLists"))) {
            if (price.getLongValue("park_id") == parkId && price.getLongValue("car_type_id") == carType) {
                return price;
            }
        }
        throw new IllegalArgumentException("no price list for park " + parkId + " and car type " + carType);
    }

    /** Orders whose car is still in its bay. */
    List<JSONObject> parked() {
        List<JSONObject> parked = new ArrayList<>();
        for (JSONObject order : items(data.getJSONArray("orders"))) {
            if (order.getString("leave") == null) {
                parked.add(order);
            }
        }
        return parked;
    }

    /**
     * The parks within 10 km of the position whose name or address holds the condition, nearest
     * first, with their distances index for index.
     */
    JSONObject parks(double lat, double lot, String condition) {
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject park : items(data.getJSONArray("parks"))) {
            double metres = distance(lat, lot, park.getDoubleValue("lat"), park.getDoubleValue("lot"));
            boolean matches = condition == null || condition.isEmpty()
                    || park.getString("park_name").contains(condition) || park.getString("address").contains(condition);
            if (metres <= 10000 && matches) {
                JSONObject item = new JSONObject();
                item.put("metres", metres);
                item.put("park", park);
                near.add(item);
            }
        }
        near.sort((a, b) -> Double.compare(a.getDoubleValue("metres"), b.getDoubleValue("metres")));
        JSONArray parkList = new JSONArray();
        JSONArray result = new JSONArray();
        for (JSONObject item : near) {
            JSONObject park = item.getJSONObject("park");
            int berths = 0, taken = 0;
            for (JSONObject area : items(park.getJSONArray("areas"))) {
                berths += area.getJSONArray("berths").size();
            }
            for (JSONObject order : parked()) {
                taken += order.getLongValue("park") == park.getLongValue("id") ? 1 : 0;
            }
            JSONObject price = priceList(park.getLongValue("id"), 1);
            JSONObject detail = new JSONObject();
            for (String key : new String[]{"daytime_start", "daytime_end", "daytime_starting_price", "daytime_price",
                    "night_start", "night_end", "night_starting_price", "night_price", "free_park_time"}) {
                detail.put(key, price.getString(key));
            }
            for (String key : new String[]{"id", "park_name", "address", "lat", "lot", "park_type"}) {
                detail.put(key, park.getString(key));
            }
            detail.put("area_id", park.getJSONArray("areas").getJSONObject(0).getString("id"));
            detail.put("park_amount", String.valueOf(berths));
            detail.put("leisure_amount", String.valueOf(berths - taken));
            parkList.add(detail);
            JSONObject distance = new JSONObject();
            distance.put("text", String.format("%.1fkm", item.getDoubleValue("metres") / 1000));
            result.add(new JSONObject(java.util.Collections.<String, Object>singletonMap("distance", distance)));
        }
        JSONObject reply = new JSONObject();
        reply.put("parkList", parkList);
        reply.put("distance", new JSONObject(java.util.Collections.<String, Object>singletonMap("result", result)));
        return reply;
    }

    /** A park's price lists, its comments and their average star. */
    JSONObject parkDetails(JSONObject park) {
        JSONArray prices = new JSONArray();
        for (JSONObject price : items(data.getJSONArray("priceLists"))) {
            if (price.getLongValue("park_id") == park.getLongValue("id")) {
                JSONObject item = (JSONObject) price.clone();
                item.put("area_id", park.getJSONArray("areas").getJSONObject(0).getLongValue("id"));
                prices.add(item);
            }
        }
        JSONArray comments = new JSONArray();
        int stars = 0;
        for (JSONObject comment : items(data.getJSONArray("comments"))) {
            if (comment.getLongValue("park") == park.getLongValue("id")) {
                JSONObject item = new JSONObject();
                item.put("name", comment.getString("name"));
                item.put("details", comment.getString("details"));
                item.put("timeMS", time(comment.getString("time")));
                item.put("star", comment.getIntValue("star"));
                comments.add(item);
                stars += comment.getIntValue("star");
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("manageAreaPriceList", prices);
        reply.put("commentList", comments);
        reply.put("avgStar", comments.isEmpty() ? 0 : (float) stars / comments.size());
        return reply;
    }

    /**
     * The server's clock: the machine's, moved on by the phone's waits; or, once a test has set
     * it, standing still but for advance.
     */
    public synchronized long now() {
        return (setTime == null ? System.currentTimeMillis() : setTime) + clockOffset;
    }

    public synchronized void advance(long millis) {
        clockOffset += millis;
    }

    /** Stops the clock at a China time, "yyyy-MM-dd HH:mm:ss". */
    public synchronized void setTime(String chinaTime) {
        setTime = time(chinaTime);
        clockOffset = 0;
    }

    /** The bay's sensor reports that the car on it has left. */
    public synchronized void leave(String code) {
        JSONObject order = occupant(code);
        if (order == null) {
            throw new IllegalArgumentException("no car on " + code);
        }
        order.put("leave", format(now()));
        JSONObject customer = owner(order);
        customer.put("balance", customer.getIntValue("balance") + refund(order));
        push(order, "4");
    }

    /** The customer's order whose car still stands, or null. */
    JSONObject current(JSONObject customer) {
        for (JSONObject order : orders(customer)) {
            if (order.getString("leave") == null) {
                return order;
            }
        }
        return null;
    }

    /** The customer who bought the order. */
    JSONObject owner(JSONObject order) {
        for (JSONObject customer : items(data.getJSONArray("customers"))) {
            if (customer.getLongValue("id") == order.getLongValue("customer")) {
                return customer;
            }
        }
        return null;
    }

    /** When the time bought for the order runs out. */
    static long end(JSONObject order) {
        return time(order.getString("start")) + order.getLongValue("minutes") * 60000;
    }

    /**
     * Pushes a notice about the order to its customer's phone: "3" when time is bought, "4" when
     * the car has left. All values are text, as the app stores them.
     */
    void push(JSONObject order, String title) {
        String registrationId = owner(order).getString("registrationId");
        JSONObject view = orderView(order);
        JSONObject notice = new JSONObject();
        notice.put("title", title);
        notice.put("plateNumber", view.getString("plateNumber"));
        notice.put("parkName", view.getString("parkName"));
        notice.put("code", view.getString("parkCode"));
        notice.put("startTime", view.getString("startTime"));
        notice.put("endTime", view.getString("endTime"));
        notice.put("buyTime", view.getString("buyTimes"));
        notice.put("payMoney", view.getString("payMoney"));
        notice.put("receivable", view.getString("receivable"));
        notice.put("arrearage", view.getString("arrearage"));
        if (registrationId != null) {
            JPushInterface.deliver(registrationId, notice.toJSONString());
        }
    }

    /** The berth with that sensor code: its park and area, or null. */
    JSONObject berth(String code) {
        for (JSONObject park : items(data.getJSONArray("parks"))) {
            for (JSONObject area : items(park.getJSONArray("areas"))) {
                if (area.getJSONArray("berths").contains(code)) {
                    JSONObject berth = new JSONObject();
                    berth.put("park", park.getLongValue("id"));
                    berth.put("area", area.getLongValue("id"));
                    return berth;
                }
            }
        }
        return null;
    }

    /** The order whose car is on the berth, or null. */
    JSONObject occupant(String code) {
        for (JSONObject order : parked()) {
            if (order.getString("berth").equals(code)) {
                return order;
            }
        }
        return null;
    }

    /** The ids of the areas of the parks within 10 km, nearest first. */
    JSONArray areas(double lat, double lot) {
        JSONArray ids = new JSONArray();
        for (JSONObject park : items(parks(lat, lot, "").getJSONArray("parkList"))) {
            for (JSONObject area : items(park(park.getLongValue("id")).getJSONArray("areas"))) {
                ids.add(area.getLongValue("id"));
            }
        }
        return ids;
    }

    /**
     * The fee in fen for parking a car type for some minutes from a start: the starting price of
     * the window (day or night) the stay begins in for its first hour, then the hourly price of the
     * window each further started hour begins in. A stay within the free time costs nothing.
     */
    int fee(long parkId, long carType, long start, long minutes) {
        JSONObject price = priceList(parkId, carType);
        if (minutes <= price.getIntValue("free_park_time")) {
            return 0;
        }
        int fee = 0;
        for (int hour = 0; hour * 60 < minutes; hour++) {
            String window = isDay(price, start + hour * 3600000L) ? "daytime" : "night";
            fee += price.getIntValue(window + (hour == 0 ? "_starting_price" : "_price"));
        }
        return fee;
    }

    static boolean isDay(JSONObject price, long time) {
        String clock = chinaTime("HH:mm").format(new Date(time));
        return clock.compareTo(price.getString("daytime_start")) >= 0 && clock.compareTo(price.getString("daytime_end")) < 0;
    }

    /** The fee for the time the car actually stood (until now while it stands). */
    int receivable(JSONObject order) {
        long start = time(order.getString("start"));
        long end = order.getString("leave") == null ? now() : time(order.getString("leave"));
        return fee(order.getLongValue("park"), order.getLongValue("carType"), start, (end - start + 59999) / 60000);
    }

    /** What a car that left owes beyond what was paid, less arrears paid since. */
    int arrearage(JSONObject order) {
        if (order.getString("leave") == null) {
            return 0;
        }
        return Math.max(0, receivable(order) - order.getIntValue("payMoney")) - order.getIntValue("arrearsPaid");
    }

    /** What a car that left paid beyond the fee for the time it stood. */
    int refund(JSONObject order) {
        if (order.getString("leave") == null) {
            return 0;
        }
        return Math.max(0, order.getIntValue("payMoney") - receivable(order));
    }

    /** The customer's orders, newest first. */
    List<JSONObject> orders(JSONObject customer) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : items(data.getJSONArray("orders"))) {
            if (order.getLongValue("customer") == customer.getLongValue("id")) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(time(b.getString("start")), time(a.getString("start"))));
        return orders;
    }

    /** The customer's order with that id, or null. */
    JSONObject order(JSONObject customer, String id) {
        for (JSONObject order : orders(customer)) {
            if (String.valueOf(order.getLongValue("id")).equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** A record the customer sent, with who sent it and when. */
    JSONObject stamped(JSONObject customer, JSONObject record) {
        record.put("customer", customer.getLongValue("id"));
        record.put("time", format(now()));
        return record;
    }

    /**
     * How an order was paid, in fen, as HistoryBean's payWayList: its price and any arrears paid
     * later. Only balance payments ("3") complete here: the Alipay and WeChat stand-ins never pay.
     */
    JSONArray payWays(JSONObject order) {
        JSONArray ways = new JSONArray();
        for (int amount : new int[]{order.getIntValue("payMoney"), order.getIntValue("arrearsPaid")}) {
            if (amount > 0) {
                JSONObject way = new JSONObject();
                way.put("order_id", order.getLongValue("id"));
                way.put("pay_way", 3);
                way.put("amount", amount);
                ways.add(way);
            }
        }
        return ways;
    }

    static String defaultPlate(JSONObject customer) {
        for (JSONObject plate : items(customer.getJSONArray("plates"))) {
            if (plate.getIntValue("default_type") == 1) {
                return plate.getString("plate_number");
            }
        }
        return null;
    }

    /** An order as the app's HistoryBean reads it. */
    JSONObject orderView(JSONObject order) {
        long start = time(order.getString("start"));
        JSONObject view = new JSONObject();
        view.put("id", order.getLongValue("id"));
        view.put("orderNumber", Long.parseLong(chinaTime("yyyyMMdd").format(new Date(start))) * 100000 + order.getLongValue("id"));
        view.put("userId", String.valueOf(order.getLongValue("customer")));
        view.put("parkId", order.getLongValue("park"));
        view.put("parkName", park(order.getLongValue("park")).getString("park_name"));
        view.put("parkAreaId", order.getLongValue("area"));
        view.put("areaId", order.getLongValue("area"));
        view.put("parkCode", order.getString("berth"));
        view.put("carType", String.valueOf(order.getLongValue("carType")));
        view.put("plateNumber", order.getString("plate"));
        view.put("startTime", order.getString("start"));
        view.put("startTimeMS", start);
        view.put("endTime", order.getString("leave"));
        view.put("endTimeMS", order.getString("leave") == null ? 0 : time(order.getString("leave")));
        view.put("serverMS", String.valueOf(now()));
        view.put("buyTimes", order.getIntValue("minutes"));
        view.put("payMoney", order.getIntValue("payMoney"));
        view.put("receivable", receivable(order));
        view.put("arrearage", arrearage(order));
        view.put("refund", refund(order));
        view.put("commentId", order.getLongValue("commentId"));
        return view;
    }

    /** What Alipay ("0") or WeChat ("1") needs to take a payment; the money moves only once it is paid. */
    JSONObject payment(String payWay, int fee, String subject) {
        String tradeNo = String.valueOf(nextId++);
        if ("0".equals(payWay)) {
            // This order string holds only the trade number, the subject and the amount in yuan
            // (fen divided by 100, so 350 fen gives 3.5), with no partner, seller, sign or
            // sign_type fields, unlike an order string built for the Alipay app SDK, which must
            // carry a signature over its parameters before the SDK accepts it.
            return ok("out_trade_no=" + tradeNo + "&subject=" + subject + "&total_fee=" + fee / 100.0);
        }
        JSONObject wx = new JSONObject();
        wx.put("appid", "wx-parking");
        wx.put("partnerid", "parking");
        wx.put("packageId", "Sign=WXPay");
        wx.put("prepayid", tradeNo);
        wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.put("timestamp", String.valueOf(now() / 1000));
        // This sign is only the hex hash code of the trade number and fee joined as text, unlike
        // WeChat Pay, where the sign is an MD5 or HMAC-SHA256 digest over the sorted request
        // parameters and the merchant's API key, so the WeChat client would not accept it as a
        // real payment request.
        wx.put("sign", Integer.toHexString((tradeNo + fee).hashCode()));
        return ok(wx);
    }

    static String format(long time) {
        return chinaTime("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** The server keeps China's time, whatever the machine's zone. */
    static SimpleDateFormat chinaTime(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time. */
    static long time(String text) {
        try {
            return chinaTime("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    boolean expired(JSONObject coupon) {
        return coupon.getString("expiredTime").compareTo(format(now()).substring(0, 10)) < 0;
    }

    /** The Volley envelope: code "0" or another, msg and data. */
    static JSONObject volleyReply(String code, String msg, JSONObject data) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    /** Answers a Volley call: its method id, its parameters and the caller's push id. */
    JSONObject volley(String id, JSONObject params, String registrationId) {
        JSONObject customer = null;
        for (JSONObject c : items(data.getJSONArray("customers"))) {
            if (registrationId != null && registrationId.equals(c.getString("registrationId"))) {
                customer = c;
            }
        }
        if (customer == null) {
            return volleyReply("6002", "无此用户", null);
        }
        switch (id) {
            case "1034": {
                JSONArray coupons = new JSONArray();
                for (JSONObject coupon : items(customer.getJSONArray("coupons"))) {
                    if (!coupon.getBooleanValue("used")) {
                        JSONObject item = (JSONObject) coupon.clone();
                        item.put("couponStatusCode", expired(coupon) ? "2" : "1");
                        coupons.add(item);
                    }
                }
                JSONObject reply = new JSONObject();
                reply.put("parkingCoupons", coupons);
                return volleyReply("0", "", reply);
            }
            case "1035": {
                for (JSONObject coupon : items(customer.getJSONArray("coupons"))) {
                    if (coupon.getString("couponCode").equals(params.getString("couponCode")) && !coupon.getBooleanValue("used")) {
                        if (expired(coupon)) {
                            return volleyReply("1", "停车券已过期", null);
                        }
                        JSONObject berth = berth(params.getString("parkingNumber"));
                        if (berth == null) {
                            return volleyReply("1", "该泊位不存在,请核对地磁号", null);
                        }
                        long carType = customer.containsKey("carType") ? customer.getLongValue("carType") : 1;
                        int fee = fee(berth.getLongValue("park"), carType, now(), params.getLongValue("parkingTime"));
                        coupon.put("berth", params.getString("parkingNumber"));
                        customer.put("pendingCoupon", coupon);
                        JSONObject reply = new JSONObject();
                        reply.put("paymentPrice", Math.max(0, fee - coupon.getIntValue("couponAmount") * 100) / 100.0f + "元");
                        return volleyReply("0", "", reply);
                    }
                }
                return volleyReply("1", "无此停车券", null);
            }
            case "1026":
                customer.put("nickname", params.getString("nick"));
                return volleyReply("0", "", null);
            case "1037": {
                JSONObject invoice = new JSONObject();
                for (String key : new String[]{"name", "mobilePhone", "address"}) {
                    invoice.put(key, params.getString(key));
                }
                data.getJSONArray("invoices").add(stamped(customer, invoice));
                return volleyReply("0", "", null);
            }
            default:
                return volleyReply("1", "未知的请求: " + id, null);
        }
    }
}
