/*
 * Declares an empty abstract generic type with no members or behaviour.
 */
package app.db;

public abstract class TypedBase<T> {
}
