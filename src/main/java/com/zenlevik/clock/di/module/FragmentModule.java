/*
 * An empty Dagger module that declares no provider methods, so it contributes no bindings.
 */
package com.zenlevik.clock.di.module;

import dagger.Module;

@Module
public class FragmentModule {

}
