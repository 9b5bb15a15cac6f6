// Stand-in for androidx.hilt (hilt-lifecycle-viewmodel / hilt-common 1.0.0-alpha), which no registry serves:
// the committed Dagger component and the view models' @ViewModelInject/@Assisted use it.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for androidx.hilt:hilt-common 1.0.0-alpha (not served by Maven Central). */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {}
