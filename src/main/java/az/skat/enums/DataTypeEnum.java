/*
 * Ties each list row kind to a fixed integer view type, with lookup back from an integer.
 */
package az.skat.enums;

public enum DataTypeEnum {

    SECTION(0),ITEM(1),EMPTY(2),SHOW_OLD(3);

    int type;

    DataTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear search over the four constants; an unmatched value such as 7 falls back to SECTION
     * rather than failing.
     */
    public static DataTypeEnum byViewType(int viewType){
        for (DataTypeEnum dataTypeEnum:DataTypeEnum.values()){
            if (dataTypeEnum.type==viewType)
                return dataTypeEnum;
        }
        return SECTION;
    }
}
