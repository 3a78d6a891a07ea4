package az.skat.enums;

public enum ViewStateEnum {

	NONE(""),
	SUCCESS(""),
	LOADING(""),
	ERROR(""),
	EMPTY(""),
	NO_LOAD_MORE("");
	
	String state = "";
	
	ViewStateEnum(String state) {
		this.state = state;
	}
	
	public String getInfo() {
		return state;
	}
	/**
	 * Mutates the shared enum constant, so the new info is visible to every holder of that state
	 * until it is set again.
	 */
	public ViewStateEnum setInfo(String state) {
		this.state = state;
		return this;
	}
	
	public ViewStateEnum getState() {
		return this;
	}
}
