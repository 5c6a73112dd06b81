/*
 * Stand-in for the parking service's own server, which can't be had here. It listens on this
 * machine: http on 127.0.0.1:80 for Retrofit (http://service.example/) and https on
 * 127.0.0.1:443 for Volley (https://<host>/.../execute.do?json=...), with the certificate in
 * stubs/server.p12; stubs/hosts maps every host the app names to 127.0.0.1. It keeps its state in
 * memory, seeded from stubs/server-data.json, and computes every answer from that state and the
 * request. It speaks plain HTTP/1.1 over sockets because the JDK's HttpServer refuses the
 * unencoded JSON that Volley's requests carry in their query.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ParkingServer {
    private static ParkingServer instance;

    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    JSONObject data;
    int nextId = 1000;
    String lastSmsCode;

    /** Starts the server once; later calls return the running one. */
    public static synchronized ParkingServer start() throws Exception {
        if (instance == null) {
            ParkingServer server = new ParkingServer();
            server.reset();
            InetAddress local = InetAddress.getByName("127.0.0.1");
            server.serve(new ServerSocket(80, 50, local));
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
        switch (route) {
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
            default:
                return error("未知的请求: " + route);
        }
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
            default:
                return volleyReply("1", "未知的请求: " + id, null);
        }
    }
}
