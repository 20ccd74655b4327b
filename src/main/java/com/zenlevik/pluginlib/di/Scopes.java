package com.zenlevik.pluginlib.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Groups the custom scope annotations. A binding marked with one of them is shared within the
 * component of that lifetime. Runtime retention keeps the annotations visible to reflection.
 */
public interface Scopes {

    /**
     * 描述生命周期和 Activity 一致的作用域
     * 这是本例中自定义的作用域，使用 javax.inject.Scope 修饰
     */
    @Scope
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface Activity {}


    /**
     * 描述生命周期和 Receiver 一致的作用域
     * 这是本例中自定义的作用域，使用 javax.inject.Scope 修饰
     */
    @Scope
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface Receiver {}

    /**
     * 描述生命周期和 Fragment 一致的作用域
     * 这是本例中自定义的作用域，使用 javax.inject.Scope 修饰
     */
    @Scope
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface Fragment {}


    /**
     * 描述生命周期和 OkHttp Interceptor 一致的作用域
     * 这是本例中自定义的作用域，使用 javax.inject.Scope 修饰
     */
    @Scope
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface Interceptor {}

    /**
     * 描述生命周期和 Service 一致的作用域
     * 这是本例中自定义的作用域，使用 javax.inject.Scope 修饰
     */
    @Scope
    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @interface Service {}
}
