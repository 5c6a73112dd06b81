/*
 * Computes parking charges from an entry and exit time and returns them as money amounts.
 * getPkBlMoney parses both timestamps and calls getParkingFee1, then rounds the result to two
 * decimals. getParkingFee1 charges only stays longer than the free period. For car type "dxc" it
 * applies a flat four-hour rate. For "xxc" it adds a daytime fee (08:00–19:00, from
 * getDayParkingFee) to a night fee (19:00–08:00, from getNightParkingFee). Each of those splits
 * the stay into whole 24-hour blocks plus a leftover span priced by a recursive single-day method
 * that compares times of day only.
 */
package com.quarotro.customer.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 停车计费规则 
 *
 */
public class ParkingBilingUtil {
	
	//首小时停车费金额
	private static int FIRSTHOUR_MONEY = 8;
	//首小时后每半小时停车费金额
	private static int ONHHLSAT_30MM = 2;
	//不计费最少时长
	private static int NOCHARGE_TIME = 15;
	
	//收费时段起始时间
	private static String START_TIME = "8:00";
	//收费时段截至时间
	private static String END_TIME  = "17:30";
	
	/*
	 * 时间单位分钟
	 * 资费如下：
	 * 时长 ≤1分钟 无缴费需求
	 * 1分钟< 时长 ≤3分钟 0.10元
	 * 3分钟< 时长 ≤5分钟 0.30元
	 * 5分钟< 时长 ≤7分钟 0.60元
	 * 7分钟后 每2分钟加收0.5元
	 */
	private static double getParkingFeeDemo(float ptimes)
	{
		// The tier amounts accumulate: 0.1, then 0.3, then 0.6, then half a unit for each started
		// two-minute step beyond seven.
		float hours 	= 	(ptimes);
		double money 	= 	0;
		if(hours <= 1)
		{
			money = 0;
		}else if(hours > 1&&hours <= 3)
		{
			money = 0.10;
		}else if(hours > 3&&hours <= 5)
		{
			money = 0.1 + 0.2;
		}else if(hours > 5&&hours <= 7)
		{
			money = 0.6;
		}else if(hours > 7)
		{
			// Example: ptimes 10 gives ceil(1.5) = 2 steps, so 2 × 0.5 + 0.6 = 1.6.
			money = Math.ceil((hours-7)/2) * 0.5 + 0.3 + 0.2 + 0.1;
		}
		
		return money;
	}
	
	/*
	 *  白天停车费8:00~19:00  首小时2元 之后每隔1小时 1元
	 */
	public static double getOneDayParkingFee1(Date parkingStartDate,Date parkingEndDate) throws ParseException{
		// 创建Calendar对象
		double money = 0.0;
		Calendar calend = Calendar.getInstance();
		calend.setTime(parkingStartDate); // 设置要解析的日期
		Calendar calend1 = Calendar.getInstance();
		calend1.setTime(parkingEndDate); // 设置要解析的日期
		// 获取与日期时间相关的值
		int startday = calend.get(Calendar.DATE); // 获取与月份中的某一天相关的日期
		int endday = calend1.get(Calendar.DATE);	//获取驶离日期
		
		int starthours = calend.get(Calendar.HOUR_OF_DAY);
		int endhours = calend1.get(Calendar.HOUR_OF_DAY);
		
		int startminutes = calend.get(Calendar.MINUTE);
		int endminutes = calend1.get(Calendar.MINUTE);
		
		int startseconds = calend.get(Calendar.SECOND);
		int endseconds = calend1.get(Calendar.SECOND);
		
		// Real elapsed hours between the full dates, regardless of order; used only by the tie
		// test on equal clamped times.
		double darkhours = Math.abs((parkingEndDate.getTime() - parkingStartDate
				.getTime()) / 1000d / 60d / 60d);
		// Rebuilding from hour, minute and second keeps only the time of day on SimpleDateFormat's
		// base day, so later comparisons ignore the calendar date. A stay that crosses midnight
		// therefore shows up as day1 after day2.
		Date day1 = new SimpleDateFormat("HH:mm:ss").parse(starthours+":"+startminutes+":"+startseconds);
		Date day2 = new SimpleDateFormat("HH:mm:ss").parse(endhours+":"+endminutes+":"+endseconds);
		
		//如果时间在零点 那么当做24点处理
		if(starthours == 0){
			starthours = 24;
		}
		if(endhours == 0){
			endhours = 24;
		}
		boolean isTwoDay = true;
		
		// Charged daytime hours. Hour 19 is included so that any time within 19:xx is clamped to
		// 19:00 rather than treated as night.
		int [] timehour = {8,9,10,11,12,13,14,15,16,17,18,19};
		boolean isTwoArea = false;
		//停车和驶离都在计费时间段内
		if(ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			//如果驶离时间在19点之后 那么按19点计算
			if(endhours == 19){
				if(endseconds>0 || endminutes>0){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
					if(!isTwoDay){
						day2 = new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+"19:00:00");
					}
				}
			}
			//如果停车时间在19点之后 那么按19点计算
			if(starthours == 19){
				if(startseconds>0 || startminutes>0){
					day1 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				}
			}
			//如果停车时间晚于驶离 那么计费应为次日的停车时间+现在驶离时间之和 (19点多停车 次日19点多驶离的 两者都按19点计 但中间跨过了白天)
			if(day1.after(day2) || (day1.equals(day2) && darkhours % 24 > 1)){
				// Example: entry 15:00, exit 10:00 the next day makes day1 after day2. The fee is
				// then fee(15:00–19:00) = 2 + 3 = 5 plus fee(08:00–10:00) = 2 + 1 = 3, giving 8.
				isTwoArea = true;
				
			}
		}
		
		//如果停车时间在计费时间段 驶离不在计费时间段 那么按照当前时间到19:00计算
		if(ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
			// Example: entry 17:00, exit 22:00 is charged 17:00–19:00, which is 2 hours, so 2 + 1
			// = 3.
			day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
			//如果停车时间在19点之后  那么时间应该为零
			if(starthours == 19){
				if(startseconds>0 || startminutes>0){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
					// An entry after 19:00 with a night exit leaves no daytime, so both ends
					// become 19:00 and the fee is zero.
					day1 = day2;
				}
			}
			if(!isTwoDay){
				day2 = new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+"19:00:00");
			}
		}
		
		//如果驶离在计费时间段 停车在非计费时间 那么从8点计算到当前驶离的时间
		if(!ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			//如果当天用户停车时间在19:00~7:00  那么停车时间应该从当天8点
			day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
			//如果驶离时间在19点之后  那么按19点计算
			if(endhours == 19){
				if(endseconds>0 || endminutes>0){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
					if(!isTwoDay){
						day2 = new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+"19:00:00");
					}
				}
			}
		}
		//如果停车和驶离都不在计费时间段
		if(!ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
			// Night hours in the order they occur, from evening through the morning. An entry
			// later in this order than the exit means a whole daytime passed in between.
			int [] timehour2 = {19,20,21,22,23,24,1,2,3,4,5,6,7,8};
			
			// Example: entry 02:00 (index 7), exit 22:00 (index 3) bills the full 08:00–19:00 day,
			// which is 11 hours, so 2 + 10 = 12.
			if(ArrayUtils.indexOf(timehour2, starthours) > ArrayUtils.indexOf(timehour2, endhours)){
				//如果当天用户停车时间在19:00~7:00  那么停车时间应该从当天8点
				day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
				day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				if(!isTwoDay){
					day2 = new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+"19:00:00");
				}
			}else{
				//如果不是跨了第二天 就是一个所谓不正常停车
				day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
				// Entry and exit in the same night (for example 23:00 to 02:00) give a zero-length
				// span and no daytime fee.
				day2 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
				
				if(!isTwoDay){
					day2 = new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+"08:00:00");
				}
			}
		}
		
		if(isTwoArea){
			//如果跨时间段停车  白天应该算 当日停车时间~19:00  加上 8:00~驶离时间的停车费用
			 money = getOneDayParkingFee1(day1, 
					 new SimpleDateFormat("HH:mm:ss").parse("19:00:00"))+
					 getOneDayParkingFee1(new SimpleDateFormat("HH:mm:ss").parse("08:00:00"),
							 day2);
		}else{
			//其余不跨时间段消费的计算当前停车费用
			double timehours = Math.abs((day2.getTime() - day1.getTime()) / 1000d / 60d / 60d);
			//如果停车时长为零 那么不算费用
			if(timehours == 0){
				money = 0;
			}else{
				if(timehours<=1){
					money = 2;
				}else if(timehours > 1){
					// The first started hour costs 2 and each further started hour costs 1.
					// Example: 3.5 hours gives 2 + ceil(2.5) = 5.
					money = 2 + Math.ceil((timehours-1)/1) * 1;
				}
			}
		}
		
		return money;
	}
	
	
	/*
	 *  白天延时停车费
	 *  每小时1元
	 */
	public static double getOneDayParkingFee1Delay(Date parkingStartDate,Date parkingEndDate) throws ParseException{
		// 创建Calendar对象
		Calendar calend = Calendar.getInstance();
		calend.setTime(parkingStartDate); // 设置要解析的日期
		
		Calendar calend1 = Calendar.getInstance();
		calend1.setTime(parkingEndDate); // 设置要解析的日期

		int starthours = calend.get(Calendar.HOUR_OF_DAY);
		int endhours = calend1.get(Calendar.HOUR_OF_DAY);
		
		int startminutes = calend.get(Calendar.MINUTE);
		int endminutes = calend1.get(Calendar.MINUTE);
		
		int startseconds = calend.get(Calendar.SECOND);
		int endseconds = calend1.get(Calendar.SECOND);
		
		// The delay rate uses the same clamping to 08:00–19:00 but has no split across two days.
		// It charges 1 per started hour.
		Date day1 = new SimpleDateFormat("HH:mm:ss").parse(starthours+":"+startminutes+":"+startseconds);
		Date day2 = new SimpleDateFormat("HH:mm:ss").parse(endhours+":"+endminutes+":"+endseconds);
		
		//如果时间在零点 那么当做24点处理
		if(starthours == 0){
			starthours = 24;
		}
		if(endhours == 0){
			endhours = 24;
		}
		int [] timehour = {8,9,10,11,12,13,14,15,16,17,18,19};
		
		//停车和驶离都在计费时间段内
		if(ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			//如果驶离时间在19点之后 那么按19点计算
			if(endhours == 19){
				if(endseconds>0 || endminutes>0){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				}
			}
		}
		
		//如果停车时间在计费时间段 驶离不在计费时间段 那么按照当前时间到19:00计算
		if(ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
			day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
		}
		
		//如果驶离在计费时间段 停车在非计费时间 那么从8点计算到当前驶离的时间
		if(!ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			//如果当天用户停车时间在19:00~7:00  那么停车时间应该从当天8点
			day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
		}
		//如果停车和驶离都不在计费时间段 那么按8:00~19:00计算
		if(!ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
			// Entry and exit both at night count as one full day of 11 hours, so the fee is 11.
			day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
			day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
		}
		
		double darkhours = Math.abs((day2.getTime() - day1
				.getTime()) / 1000d / 60d / 60d);
		System.out.println("白天停车时间 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day1));
		System.out.println("白天驶离时间 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day2));
		
		// Example: 09:30 to 12:10 is about 2.67 hours, which rounds up to 3.
		double money = darkhours == 0d ? 0
				: Math.ceil(darkhours / 1) * 1;
		return money;
	}
	
	/*
	 * 白天停车费
	 * 超过24小时 按整天数折算白天费用 再加上剩余时间的白天费用
	 * 不满24小时 按单日白天计费
	 */
	public static double getDayParkingFee(Date parkingStartDate,Date parkingEndDate) throws ParseException{
		// 创建Calendar对象
		Calendar calend = Calendar.getInstance();
		calend.setTime(parkingStartDate); // 设置要解析的日期
		Calendar calend1 = Calendar.getInstance();
		calend1.setTime(parkingEndDate); // 设置要解析的日期
		double money = 0.0d;
		// Each whole 24-hour block is priced as a full 11-hour day, 2 + 10 = 12. The leftover is
		// priced by time of day. Example: 30 hours from 10:00 to 16:00 gives 12 plus
		// fee(10:00–16:00) = 2 + 5 = 7, for a total of 19.
		double dparktimes = (parkingEndDate.getTime() - parkingStartDate.getTime()) / 1000d / 60d / 60d;
		//超过24小时
		if(dparktimes >= 24){
			//能被24除尽
			if(dparktimes % 24 == 0){
				// For n whole days this is 2n + ceil(10n) = 12n, so 48 hours gives 24.
				money = (dparktimes/24*2) + Math.ceil((dparktimes/24*11 - dparktimes/24)/1) * 1;
			}else{
				//整天数对应的白天计费时长
				double dpt = Math.floor(dparktimes / 24) * 11;
				//整天的费用+剩余时间的白天费用
				money = Math.floor(dparktimes / 24) * 2 + Math.ceil((dpt-Math.floor(dparktimes/24))/1)*1+
						getOneDayParkingFee1(parkingStartDate,parkingEndDate);
			}
		}else{
			// Under 24 hours, getOneDayParkingFee1 works only on the two times of day.
			money = getOneDayParkingFee1(parkingStartDate,parkingEndDate);
		}
		System.out.println("白天停车费用："+money);
		return money;
	}
	
	/*
	 * 夜间(19:00~次日8:00)停车费
	 * 每4小时2元
	 */
	public static double getOneDayParkingFee2(Date parkingStartDate,Date parkingEndDate) throws ParseException{
		// 创建Calendar对象
		Calendar calend = Calendar.getInstance();
		calend.setTime(parkingStartDate); // 设置要解析的日期
		
		Calendar calend1 = Calendar.getInstance();
		calend1.setTime(parkingEndDate); // 设置要解析的日期
		
		int startday = calend.get(Calendar.DATE); // 获取与月份中的某一天相关的日期
		int endday = calend1.get(Calendar.DATE);	//获取驶离日期
		
		int starthours = calend.get(Calendar.HOUR_OF_DAY);
		int endhours = calend1.get(Calendar.HOUR_OF_DAY);
		
		int startminutes = calend.get(Calendar.MINUTE);
		int endminutes = calend1.get(Calendar.MINUTE);
		
		int startseconds = calend.get(Calendar.SECOND);
		int endseconds = calend1.get(Calendar.SECOND);
		
		Date day1 = new SimpleDateFormat("HH:mm:ss").parse(starthours+":"+startminutes+":"+startseconds);
		Date day2 = new SimpleDateFormat("HH:mm:ss").parse(endhours+":"+endminutes+":"+endseconds);
		// isTwoDay becomes false when the day-of-month values differ. From then on the exit times
		// are built on base day 2, so they sort after any base-day-1 entry.
		boolean isTwoDay = true;
		//如果驶离时间在停车的次日 那么驶离日期按第2天处理
		if(startday != endday){
			endday = 2;
			isTwoDay = false;
			day2 = new SimpleDateFormat("d HH:mm:ss").parse(endday+" "+endhours+":"+endminutes+":"+endseconds);
		}
		//如果停车时间在8点之后 那么按8点计算(夜间已结束)
		if(starthours == 8 && (startseconds>0 || startminutes>0)){
			// An entry during 08:xx is moved back to 08:00, giving a zero-length night on that
			// side.
			day1 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
		}
		
		// Night hours in order of occurrence. Hour 0 stays 0 here, unlike the daytime method.
		int [] timehour = {19,20,21,22,23,0,1,2,3,4,5,6,7,8};
		boolean isTwoArea = false;
		//停车和驶离都在计费时间段内
		if(ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			
			System.out.println("__________________________"+startday+"_____"+endday);
			
			if(isTwoDay){
				day2 =  new SimpleDateFormat("HH:mm:ss").parse(endhours+":"+endminutes+":"+endseconds);
			}else{
				day2 =  new SimpleDateFormat("d HH:mm:ss").parse("2"+" "+endhours+":"+endminutes+":"+endseconds);
			}
			//如果驶离时间在8点之后 那么按8点计算
			if(endhours == 8){
				// An exit during 08:xx is clamped to 08:00 on the exit's base day.
				if(endseconds>0 || endminutes>0){
					if(isTwoDay){
						day2 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
					}else{
						day2 = new SimpleDateFormat("d HH:mm:ss").parse(endday+" "+"08:00:00");
					}
				}
			}
			//如果停车时间晚于驶离 那么计费应为两个时间段之和 (次日同一小时内更早驶离的也是)
			if(ArrayUtils.indexOf(timehour, starthours) > ArrayUtils.indexOf(timehour, endhours)
					|| (!isTwoDay && starthours == endhours)){
				// Example: entry 05:00 (index 11), exit 20:00 (index 1) covers the end of one
				// night and the start of the next. An exit on a later day in the same hour is also
				// split.
				isTwoArea = true;
			}
		}
		
		//如果停车时间在计费时间段 驶离不在计费时间段 那么按照当前时间到08:00计算
		if(ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
				// Example: 22:00 to 10:00 the next day is charged 22:00 to 08:00 on day 2, which
				// is 10 hours, so ceil(2.5) × 2 = 6.
				if(isTwoDay){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
				}else{
					day2 = new SimpleDateFormat("d HH:mm:ss").parse(endday+" "+"08:00:00");
				}
		}
		//如果驶离在计费时间段 停车在非计费时间 那么从19:00计算到当前驶离的时间
		if(!ArrayUtils.contains(timehour, starthours)&&
				ArrayUtils.contains(timehour, endhours)){
			
			// Example: 10:00 to 23:00 the same day is charged 19:00–23:00, so 2.
			day1 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
		}
		//如果停车驶离都在非夜间计费时间段
		if(!ArrayUtils.contains(timehour, starthours)&&
				!ArrayUtils.contains(timehour, endhours)){
			double darktime = Math.abs((day2.getTime() - day1.getTime()) / 1000d / 60d / 60d);
			// A daytime-to-daytime gap of 13 hours or more bills the full 19:00–08:00 night, which
			// is 13 hours, so 8. Shorter gaps run from 19:00 to 19:00 on the exit's base day,
			// which is zero when both fall on the same day.
			if(darktime >= 13){
				day1 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				if(isTwoDay){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("08:00:00");
				}else{
					day2 = new SimpleDateFormat("d HH:mm:ss").parse(endday+" "+"08:00:00");
				}
			}else{
				day1 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				if(isTwoDay){
					day2 = new SimpleDateFormat("HH:mm:ss").parse("19:00:00");
				}else{
					day2 = new SimpleDateFormat("d HH:mm:ss").parse(endday+" "+"19:00:00");
				}
			}
		}
		
		double money = 0.0d;
		if(isTwoArea){
			//跨时间段停车  夜间应该算 停车时间~08:00  加上 19:00~驶离时间的停车费用 (19点后停车的 两者都在次日)
			int splitday = starthours >= 19 ? 2 : 1;
			// For an entry at 19:00 or later, the night's morning lies on base day 2; otherwise it
			// lies on day 1. For the 05:00–20:00 example this is fee(05:00–08:00) = 2 plus
			// fee(19:00–20:00) = 2, giving 4.
			money = getOneDayParkingFee2(day1, 
					 new SimpleDateFormat("d HH:mm:ss").parse(splitday+" "+"08:00:00"))+
					 getOneDayParkingFee2(new SimpleDateFormat("d HH:mm:ss").parse(splitday+" "+"19:00:00"),
							 day2);
		}else{
			//其余不跨时间段消费的计算当前停车费用
			double timehours = Math.abs((day2.getTime() - day1.getTime()) / 1000d / 60d / 60d);
			System.out.println("夜间停车时间 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day1));
			System.out.println("夜间驶离时间 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day2));
			double dhours = timehours/4;
			// Each started four-hour block costs 2. Example: 22:00 to 06:00 the next day is 8
			// hours, so 4.
			money = Math.ceil(dhours)*2;
		}
		
		return money;
	}
	
	/*
	 * 夜间停车费
	 * 超过24小时 按整天数折算夜间费用 再加上剩余时间的夜间费用
	 * 不满24小时 按单日夜间计费 每4小时2元
	 */
	public static double getNightParkingFee(Date parkingStartDate,Date parkingEndDate) throws ParseException{
		// 创建Calendar对象
		Calendar calend = Calendar.getInstance();
		calend.setTime(parkingStartDate); // 设置要解析的日期
		
		Calendar calend1 = Calendar.getInstance();
		calend1.setTime(parkingEndDate); // 设置要解析的日期
		
		int starthours = calend.get(Calendar.HOUR_OF_DAY);
		int endhours = calend1.get(Calendar.HOUR_OF_DAY);
		
		int startminutes = calend.get(Calendar.MINUTE);
		int endminutes = calend1.get(Calendar.MINUTE);
		
		int startseconds = calend.get(Calendar.SECOND);
		int endseconds = calend1.get(Calendar.SECOND);
		double money = 0.0d;
		double dparktimes = (parkingEndDate.getTime() - parkingStartDate.getTime()) / 1000d / 60d / 60d;	//转数字
		//超过24小时
		if(dparktimes >= 24){
			//能被24除尽
			if(dparktimes % 24 == 0){
				// Each whole day contributes 13 night hours, priced in one go. For 24 hours this
				// is ceil(3.25) × 2 = 8; for 48 hours it is ceil(6.5) × 2 = 14.
				money = Math.ceil(((dparktimes/24*13))/4)*2;
			}else{
			//整天数对应的夜间计费时长
				double dpt = Math.floor(dparktimes / 24) * 13;
				// Example: 30 hours from 22:00 to 04:00 gives ceil(13 / 4) × 2 = 8 for the whole
				// day. The leftover 22:00 to 04:00 on day 2 is 6 hours, so 4, for a total of 12.
				Date date = new SimpleDateFormat("HH:mm:ss").parse(starthours+":"+startminutes+":"+startseconds);
				Date date1= new SimpleDateFormat("HH:mm:ss").parse(endhours+":"+endminutes+":"+endseconds);
				//驶离时刻早于停车时刻(跨过零点) 那么驶离日期按第2天处理
				if(date1.before(date)){
					// A leftover span that passes midnight gets its end time moved to day 2, so
					// that it falls after the start time and the leftover span is not measured
					// backwards across midnight.
					date1 = new SimpleDateFormat("dd HH:mm:ss").parse("02"+" "+endhours+":"+endminutes+":"+endseconds);
				}
				System.err.println("............"+ new SimpleDateFormat("dd HH:mm:ss").format(date)+"...............");
				System.err.println("............"+ new SimpleDateFormat("dd HH:mm:ss").format(date1)+"...............");
				//整天的费用+剩余时间的夜间费用
				money = Math.ceil(dpt/4)*2 + getOneDayParkingFee2(date,date1);
			}
		}else{
			// Under 24 hours, the real dates are passed through so that the day-of-month test can
			// detect a stay that crosses midnight.
			money = getOneDayParkingFee2(parkingStartDate,parkingEndDate);
			System.out.println("__________________________24小时内");
		}
		System.out.println("夜间停车费用："+money);
		return money;
	}
	
	/**
	 * 大型车场收费规则(每4小时3元)
	 */
	public  static double getBigCarParkingFee(Date parkingStartDate,Date parkingEndDate){
		double dparktimes = (parkingEndDate.getTime() - parkingStartDate.getTime()) / 1000d / 60d / 60d;	//转数字
		// Each started four-hour block costs 3, so 5 hours gives 6.
		double money = Math.ceil((dparktimes)/4)*3;
		return money;
	}
	/**
	 *停车场收费规则 
	 */
	public  static double getParkingFee1(Date parkingStartDate,Date parkingEndDate,String carType) throws ParseException {
		double money = 0.0;
		//转数字
		long starttimes = parkingStartDate.getTime();
		//转数字
		long endtimes = parkingEndDate.getTime();
		//相差多少毫秒
		long parkingTime = endtimes-starttimes;
		//转分钟
		long parkingTimeM = parkingTime/1000/60;
		//如果大于15分钟才收费
		if(parkingTimeM > NOCHARGE_TIME){
			// parkingTimeM is truncated to whole minutes, so a charge needs at least 16 full
			// minutes. Switching on a null carType throws NullPointerException.
			switch (carType) {
				case "dxc":	//大型车
						money  =  getBigCarParkingFee(parkingStartDate,parkingEndDate);
					break;
				case "xxc": 			//小型车
					// Daytime and night-time fees are computed independently over the same
					// interval and then added together.
					money = getDayParkingFee(parkingStartDate,parkingEndDate) + getNightParkingFee(parkingStartDate,parkingEndDate);
					break;
				// An unrecognised car type leaves the fee at 0.
				default:
					break;
			}
			System.out.println("郫县停车费用结算："+money);
		}
		return money;
	}
	
	/**
	 *停车场收费规则 
	 */
	public static  Double getPkBlMoney(String pktime,String pkovertime,String carType){
		Double pkmoney = 0.0;
		try {
			
			// Both strings must match yyyy-MM-dd HH:mm:ss; otherwise parsing throws and the method
			// returns 0.0.
			Date d1 = parse(pktime);
			Date d2 = parse(pkovertime);
			double money = getParkingFee1(d1, d2,carType);//停车场车辆计费
			BigDecimal bg = new BigDecimal(money);
			// new BigDecimal(double) keeps the exact binary value, and HALF_UP then rounds it to
			// two decimals.
			pkmoney = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		} catch (ParseException  e) {
			e.printStackTrace();
		}
		return pkmoney;
	}
	//停车场停车时间计算 分钟
	private static int getPkBlMinute(String starttimestr, String endtimestr) {
		System.err.println(starttimestr);
		System.err.println(endtimestr);
		// Expects at least three colon-separated numeric parts. Fewer parts throw
		// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		String[] starttimes = starttimestr.split(":");	//8:20:00
		String[] endtimes = endtimestr.split(":");	//11:30:00
		//小时
		int hh = (Integer.parseInt(endtimes[0])-Integer.parseInt(starttimes[0]))*60;
		//分钟
		int mm = Integer.parseInt(endtimes[1])-Integer.parseInt(starttimes[1]);
		
		if((Integer.parseInt(endtimes[2])-Integer.parseInt(starttimes[2]))>=0){
			return hh+mm;
		}else{
			// A negative seconds difference adds one minute. Example: 8:20:30 to 11:30:10 gives
			// 180 + 10 + 1 = 191.
			return hh+mm+1;
		}
	}
	
	//停车场停车时间计算 分钟
	private static int getPkBlMinute2(String starttimestr, String endtimestr) {
		String[] starttimes = starttimestr.split(":");	//8:20:00
		String[] endtimes = endtimestr.split(":");	//11:30:00
		//小时
		int hh = (Integer.parseInt(endtimes[0])-Integer.parseInt(starttimes[0]))*60;
		//分钟
		int mm = Integer.parseInt(endtimes[1])-Integer.parseInt(starttimes[1]);
		
		// Seconds are ignored and one minute is always added, so 8:20 to 11:30 gives 191.
		return hh+mm+1;
	}
	/**
	 * 根据指定日期，获取年月日时分秒信息
	 */
	public static  Map<String,Integer> getTimeByDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Holds YEAR, MONTH (1-based), DATE, HOUR, MINUTE and SECOND, read in the default time
		// zone.
		Map<String,Integer> datemap = new HashMap<>();
		int year = cal.get(Calendar.YEAR);
		datemap.put("YEAR", cal.get(Calendar.YEAR));
		int month = cal.get(Calendar.MONTH) + 1;
		datemap.put("MONTH", cal.get(Calendar.MONTH) + 1);
		int day = cal.get(Calendar.DATE);
		datemap.put("DATE", cal.get(Calendar.DATE));
		int hour = cal.get(Calendar.HOUR);
		// The HOUR key stores the 24-hour value from HOUR_OF_DAY, not the 12-hour value.
		datemap.put("HOUR", cal.get(Calendar.HOUR_OF_DAY));
		int minute = cal.get(Calendar.MINUTE);	//分钟
		datemap.put("MINUTE", cal.get(Calendar.MINUTE));
		int sec = cal.get(Calendar.SECOND);
		datemap.put("SECOND", cal.get(Calendar.SECOND));
		int wk = cal.get(Calendar.DAY_OF_WEEK);
		return datemap;
	}
	
	/**
	 * 将字符串转换成日期
	 * 
	 * @param strDate  字符串日期
	 * @throws ParseException
	 */
	public static Date parse(String strDate) throws ParseException {
		// A new formatter is created on each call, so no SimpleDateFormat instance is shared
		// between threads. Parsing uses the default time zone.
		Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.parse(strDate);
		return date;
	}
	
}
