/*
 * Annotation for methods or classes listing role names, kept at runtime for reflection.
 */
package com.alrenix.restsecurity.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Security {

    // Without an explicit value, the single role "USER" applies.
    String[] roles() default {"USER"};

}
