/*
 * Each reflection failure surfaces as a checked exception from getExtractorConstructor, which
 * callers must handle apart from a null result.
 */
package extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Finds an extension extractor's constructor by reflection; null when the extension is unusable. */
public interface ConstructorSupplier {
    Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
