/*
 * Computes parking fees and time values: priceResult turns a duration into an integer fee by
 * tariff id and car type, priceResult1 gives a decimal fee for a second set of tariffs, and the
 * date helpers parse, format and subtract strings in the pattern "yyyy-MM-dd HH:mm:ss".
 * timerCalculate returns whole minutes between two such strings, and secToTime with unitFormat
 * renders a second count as clock text. No state is kept between calls; each helper builds its own
 * SimpleDateFormat in the device's default time zone. main prints a few sample calls.
 */
package com.quarotro.customer.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PriceCalculate {
    /*计算价格*/
    private static String  textSub="1476865391000";
    /**
     * Only carType "1" uses tariffs 1 to 7; any other car type has only tariffs 4 and 6, and an
     * unknown id leaves the fee at 0. A null carType throws NullPointerException. Most tariffs
     * charge a flat base up to a threshold, then add a fixed amount per started block beyond it,
     * rounded up with Math.ceil.
     */
    public int priceResult(int priceid,long time,String carType){
        int priceResult=0;
        // The duration is widened to double so the block divisions below keep their fraction for
        // Math.ceil; dividing the long would truncate first.
        double timer=time*1;
        if(carType.equals("1")) {
            switch (priceid) {
                case 1:
                    // Above 60 the fee is 10 plus 3 per started 30 past 60: time 100 gives
                    // ceil(40/30)=2 blocks and 10+2*3=16. From 16 to 60 the flat 10 applies, and
                    // below 15 it is free.
                    if (time - 60 > 0) {
                       double finalTime=Math.ceil((timer-60)/30);
                        priceResult=(int)(10+finalTime*3);
                    }else {
                        // A time of 0 or less matches neither branch and keeps the fee at 0.
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 60 && time > 15) {
                            priceResult = 10;
                        }
                    }
                    break;
                case 2:
                    if (time - 60 > 0) {
                        double finalTime=Math.ceil((timer-60)/30);
                        priceResult=(int)(8+finalTime*2);
                    }else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 60 && time > 15) {
                            priceResult = 8;
                        }
                    }
                    break;
                case 3:
                    if (time - 60 > 0) {
                        double finalTime=Math.ceil((timer-60)/30);
                        priceResult=(int)(6+finalTime*1);
                    }else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 60 && time > 15) {
                            priceResult = 6;
                        }
                    }
                    break;
                case 4:
                    if (time - 60 > 0) {
                        // Blocks here are 60 long, so time 130 gives ceil(70/60)=2 and 2+2=4, the
                        // value main prints.
                        double finalTime = Math.ceil((timer - 60) / 60);
                        priceResult = (int) (2 + finalTime * 1);
                    } else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 60 && time > 15) {
                            priceResult = 2;
                        }
                    }

                    break;
                case 5:
                    if (time - 240 > 0) {
                        // Threshold and block are both 240: time 500 gives ceil(260/240)=2 and
                        // 2+2*2=6.
                        double finalTime = Math.ceil((timer - 240) / 240);
                        priceResult = (int) (2 + finalTime * 2);
                    } else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 240 && time > 15) {
                            priceResult = 2;
                        }
                    }

                    break;
                case 6:
                    if (time > 0) {
                        // No free part or base: 1 per started 60 counted from zero, so time 61
                        // gives ceil(61/60)=2.
                        double finalTime = Math.ceil(timer / 60);
                        priceResult = (int) (1 * finalTime);
                    }
                    break;
                case 7:
                    if (time - 60 > 0) {
                        double finalTime = Math.ceil((timer - 60) / 60);
                        priceResult = (int) (2 + 1 * finalTime);
                    } else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time <= 60 && time > 15) {
                            priceResult = 2;
                        }
                    }
                    break;
                default:
                    priceResult = 0;

            }
        }else {
            // There is no default branch, so ids other than 4 and 6 return the initial 0.
            switch (priceid) {
                case 4:
                    // Exactly 240 already takes this branch, giving ceil(0)=0 blocks and fee 3;
                    // time 300 gives ceil(60/240)=1 and 6.
                    if (time - 240 >= 0) {
                        double finalTime = Math.ceil((timer - 240) / 240);
                        priceResult = (int) (3 + finalTime * 3);
                    } else {
                        if (time > 0 && time < 15) {
                            priceResult = 0;
                        } else if (time < 240 && time > 15) {
                            priceResult = 3;
                        }
                    }
                    Log.v("LY___carType", ""+time);
                    break;
                case 6:
                    // Nothing is charged up to 240; above it every started 240, counted from zero,
                    // costs 3, so 300 gives ceil(300/240)=2 and 6.
                    if (time > 240) {
                        double finalTime = Math.ceil(timer / 240);
                        priceResult = (int) (3 * finalTime);
                    }

                    break;
            }
        }
        return priceResult;
    }


    /*计算价格*/
    public double priceResult1(int priceid,long time){
        double priceResult=0;
        double timer=time*1;
        // Ids other than 1 and 2 return 0. Tariff 1 steps through 0, 0.1, 0.3 and 0.6 at the
        // bounds 1, 3, 5 and 7, then adds 0.5 per started 2 past 7: time 10 gives ceil(3/2)=2 and
        // 0.6+1.0=1.6.
        switch (priceid){
            case 1:
                if (time<=1){
                    priceResult=0;
                }else if (time > 1 && time <= 3){
                    priceResult=0.1;
                }else if (time>3 && time<=5){
                    priceResult=0.3;
                }else if (time>5 && time<=7){
                    priceResult=0.6;
                }else if (time>7 ){
                    double finalTime=Math.ceil((timer-7)/2);
                    priceResult=0.6+0.5*finalTime;
                }
                break;
            case 2:
                // Tariff 2 charges 0.5 per started 2 from zero: time 5 gives ceil(2.5)=3 and 1.5,
                // time 0 gives 0.
                double finalTime=Math.ceil((timer)/2);
                priceResult=0.5*finalTime;
                break;
        }
        return  priceResult;
    }


    /*计算停车时间（分钟），两个参数格式均为 yyyy-MM-dd HH:mm:ss*/
    public long timerCalculate(String textStart ,String textEnd) throws ParseException {
        // Each string must match the pattern from its start or parse throws ParseException; both
        // are read in the default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        Date date=new Date();
        date=df.parse(textStart);
        now=df.parse(textEnd);
        // The millisecond difference is divided by 60000 in long arithmetic, which drops partial
        // minutes toward zero: 119 seconds gives 1, and an end before the start gives a negative
        // count.
        long modularTimer=(now.getTime()-date.getTime())/60000;
        return modularTimer;
    }
    // 字符串转化为 时间格式
    public long paraStringTime(String textTimer) throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
         date=df.parse(textTimer);
        // Milliseconds since the epoch for the parsed local time.
        return  date.getTime();
    }

    //获取当前时间
    public String timeResult(){
        // Gives the current device time in the same pattern, so it can be passed straight to
        // timerCalculate.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        String result = df.format(now);
      return result;
    }
    /*
   * 将秒数转换为 时:分:秒 格式的字符串
   */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input returns "00:00" at once.
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // Under an hour the result is MM:SS, so 125 gives "02:05"; from an hour on it is
            // HH:MM:SS.
            if (minute < 60) {
                second = time % 60;
                timeStr =unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hours above 99 are capped: main's input of 424260 seconds gives minute 7071 and
                // hour 117, so "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // Seconds are what remains after whole hours and minutes: 3725 gives hour 1,
                // minute 2, second 5 and "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits; 10 and up, and negatives, are returned as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
    public static String stampToDate(String time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string must be a decimal millisecond count, or the Long constructor throws
        // NumberFormatException; the date is formatted in the default time zone.
        long lt = new Long(time);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static void main(String[] args){

        try {
            // Converts the stored millisecond string to a date string and prints the minutes from
            // it to now.
            System.out.println(new PriceCalculate().timerCalculate(stampToDate(textSub),new PriceCalculate().timeResult()));
            System.out.println(new PriceCalculate().secToTime(60*60*117+60*51));
            System.out.println(new PriceCalculate().stampToDate("1477289450036"));
            System.out.println(new PriceCalculate().priceResult(4,130,"1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
}
