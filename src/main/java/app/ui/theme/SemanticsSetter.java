/*
 * A one-argument function that, given a semantics receiver, stores a new Role and registers a
 * click action that calls back into the host held by this instance, then returns Unit.
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import semantics.Role;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

public final class SemanticsSetter extends Lambda implements Function1 {
   public final Host host;

   @Override
   public final Object invoke(Object arg) {
      // A non-SemanticsReceiver argument throws ClassCastException before the null check runs.
      SemanticsReceiver receiver = (SemanticsReceiver) arg;
      Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
      // The Role is written under the key at index 3 of KEYS, so a different index writes a
      // different property.
      SemanticsProperties.SETTER.set(receiver, SemanticsProperties.KEYS[3], new Role());
      // Each call builds a new HostCallback around the same host.
      SemanticsProperties.onClick(receiver, new HostCallback(host));
      return Unit.INSTANCE;
   }

   public SemanticsSetter(final Host host) {
      super(1);
      this.host = host;
   }
}
