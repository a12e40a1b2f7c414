/*
 * Declares a boolean check of a T against a File under LoadOptions.
 */
package unnamed;

import java.io.File;

public interface FileValidator<T> {
    boolean validate(T t, File f, LoadOptions options);
}
