/*
 * Stand-in for IFilterable of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: an item that says whether
 * it matches a constraint.
 */
package eu.davidea.flexibleadapter.items;

public interface IFilterable<F> {
    /**
     * FlexibleAdapter here never calls it.
     */
    boolean filter(F constraint);
}
