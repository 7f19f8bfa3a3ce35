package org.ellazo;

public class rpapi {

	public static String rappend() { // app id for the API service
		// Fixed in source, so every call returns this same value.
		String app = "YOUR_APP_ID";
		return app;
	}
}
