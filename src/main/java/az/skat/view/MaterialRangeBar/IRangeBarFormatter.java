/*
 * A single-method contract that maps one value string to another string.
 */
package az.skat.view.MaterialRangeBar;

public interface IRangeBarFormatter {
    String format(String value);
}
