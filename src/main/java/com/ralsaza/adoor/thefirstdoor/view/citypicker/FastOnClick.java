/*
 * Reports a click as too fast when it comes within 1000 ms of the last accepted click; only
 * accepted clicks move the shared timestamp.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker;

 public class FastOnClick {
	 public static long lastClickTime=1463562250407L;   
	   
	 public synchronized static boolean isFastClick()
	 {   
	        long time = System.currentTimeMillis();     
	        if ( time - lastClickTime < 1000)
	        {     
	          return true;     
	        }     
	        lastClickTime = time;     
	        return false;     
	   }
}
