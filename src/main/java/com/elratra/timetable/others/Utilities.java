package com.elratra.timetable.others;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Utilities {

	private static RequestQueue requestQueue;

	/**
	 * The app's one request queue, built on first use with the application context. Screens and
	 * services that do not release a queue of their own send through it.
	 */
	public static synchronized RequestQueue requestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}

	/** Cancels every request still on a screen's or service's own queue and stops its threads. */
	public static void stop(RequestQueue queue) {
		queue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		queue.stop();
	}

	/**
	 * Check the internet connection
	 *
	 * @param activity activity used to reach the connectivity service
	 * @return true if an active network is connected
	 */
	public static boolean haveInternet(Activity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// A null active network means there is no connection at all.
		if (networkInfo == null || !networkInfo.isConnected()) {
			return false;
		} else
			return true;

	}


	/*----Method to Get tag Value-------*/
	public static String getTagValue(String sTag, Element eElement) {

		Node nNode1 = null;
		// Only the first matching element is read, and only its first child node. A missing tag,
		// or a child without a value, gives an empty string, never null.
		if (eElement.getElementsByTagName(sTag).item(0) != null) {
			nNode1 = eElement.getElementsByTagName(sTag).item(0)
					.getChildNodes().item(0);
		}

		if (nNode1 != null && nNode1.getNodeValue() != null) {

			return nNode1.getNodeValue();
		} else {
			return "";
		}

	}

	/*---distance---*/
	public static double distFrom(double lat1, double lng1, double lat2,
			double lng2) {
		Log.v("sent la-lon", lat1 + "");
		// Haversine formula on inputs in degrees. The result c is the central angle in radians,
		// not a distance.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1))
						* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2)
				* Math.sin(dLng / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		Log.v("----Dist----", c + "");
		return c;
	}


	public static float dist_From(double c) {
		// Turns that angle into kilometres. For example, c of 0.01 gives 63.71 km.
		double earthRadius = 6371; // kilometers
		double cd = c * earthRadius;
		float dist = (float) (cd);
		Log.v("----Dist----", dist + "");
		return dist;
	}

	public static void AlertDialogMessage()
	{
	}
	public static String getEncodeURL(String input) {
		try {
			// If the charset is rejected, the input is returned unencoded.
			input = URLEncoder.encode(input, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return input;
	}

}
