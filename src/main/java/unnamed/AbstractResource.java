package unnamed;

import java.io.Closeable;

/**
 * Implements both Closeable and AutoCloseable, so subclasses work in try-with-resources.
 */
public abstract class AbstractResource extends ResourceBase implements Closeable, AutoCloseable {
   static {
      // Makes sure the base class's shared instance is initialised.
      ResourceBase.DEFAULT.getClass();
   }
}
