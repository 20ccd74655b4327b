/*
 * Injects PushMessageService with an RxEventBus obtained from a parent ApplicationComponent.
 * Builder collects the parent, and build checks that it is present before passing itself to the
 * private constructor. initialize wraps the parent's rxEventBus method in a provider and hands
 * that provider to the members injector. inject only delegates to that injector, so the parent is
 * asked again on every injection and nothing is cached here.
 */
package com.zenlevik.clock.di.component;

import com.zenlevik.clock.di.module.ReceiverModule;
import com.zenlevik.clock.push.PushMessageService;
import com.zenlevik.clock.push.PushMessageService_MembersInjector;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Service-level graph built on an ApplicationComponent. Each injection takes a new RxEventBus from
 * the parent, over the shared RxBus.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<RxEventBus> rxEventBusProvider;

  private MembersInjector<PushMessageService> pushMessageServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    // build passes itself here, so builder is never null on that path; the assert runs only when
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxEventBusProvider = new Factory<RxEventBus>(){
      // The parent is copied when initialize runs, so setting a different component on the builder
      // afterwards does not reach this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxEventBus get(){
        // A null from the parent is not injected; checkNotNull throws a NullPointerException
        // carrying this message instead.
        return Preconditions.checkNotNull(
                          applicationComponent.rxEventBus(),
                          "Cannot return null from a non-@Nullable component method");
      }
    };

    this.pushMessageServiceMembersInjector =
        PushMessageService_MembersInjector.create(rxEventBusProvider);
  }

  @Override
  public void inject(PushMessageService pushMessageService) {
    pushMessageServiceMembersInjector.injectMembers(pushMessageService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      // No provider can be built without the parent, so build fails at once with an
      // IllegalStateException naming the missing component.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /** @deprecated Only checks the module for null; it is not stored. */
    @Deprecated
    public Builder receiverModule(ReceiverModule receiverModule) {
      // The value is discarded, yet a null module still throws here.
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
