/*
 * Plain mutable holder for an initialization flag, an object type code and an error code, with
 * getters, setters and a toString that prints all three.
 */
package com.dordalix.hbsdrone.picDetection;

public class DetectionType {
	
    private boolean has_initialized;
    private int obj_type;
    private int error_code;

    public boolean isHas_initialized() {
		return has_initialized;
	}
	public void setHas_initialized(boolean has_initialized) {
		this.has_initialized = has_initialized;
	}
	public int getObj_type() {
		return obj_type;
	}
	public void setObj_type(int obj_type) {
		this.obj_type = obj_type;
	}
	public int getError_code() {
		return error_code;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	/**
	 * Produces text like DetectionType{has_initialized=true, obj_type=2, error_code=0} for
	 * logging.
	 */
	@Override
	public String toString() {
		return "DetectionType{" +
				"has_initialized=" + has_initialized +
				", obj_type=" + obj_type +
				", error_code=" + error_code +
				'}';
	}
}
