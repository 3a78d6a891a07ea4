/*
 * Lists the four ad sections NEW, FAV, VIEWED and OLD, in declaration order.
 */
package az.skat.enums;

public enum AdSectionEnum {
	NEW, FAV, VIEWED, OLD
}
