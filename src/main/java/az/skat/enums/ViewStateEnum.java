/*
 * Names screen load states, each carrying a mutable info string.
 */
package az.skat.enums;

public enum ViewStateEnum {

	NONE(""),
	SUCCESS(""),
	LOADING(""),
	ERROR(""),
	EMPTY(""),
	NO_LOAD_MORE("");
	
	/**
	 * The constructor overwrites this initializer with "" for every constant.
	 */
	String info = "";
	
	ViewStateEnum(String info) {
		this.info = info;
	}
	
	public String getInfo() {
		return info;
	}
	/**
	 * Mutates the single shared constant, so the info stays visible to every holder of that state
	 * until replaced.
	 */
	public ViewStateEnum setInfo(String info) {
		this.info = info;
		return this;
	}
	
	public ViewStateEnum getState() {
		return this;
	}
}
