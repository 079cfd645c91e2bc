/*
 * Exposes a single Delegate to whoever holds the implementing object.
 */
package unnamed;

public interface ComponentProvider
{
    Delegate getDelegate();
}
