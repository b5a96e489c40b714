package com.dataeye;

/** Stand-in for the DataEye SDK: told when the online parameters are updated. */
public interface ConfigParamsUpdateListener {
	void callback();
}
