package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import t1.e_2;
import t1.v_2;
import t1.y_2;

public final class SemanticsSetter extends Lambda implements Function1 {
   public final Host $host;

   @Override
   public final Object invoke(Object arg) {
      // A non-y_2 argument throws ClassCastException before the null check runs.
      y_2 receiver = (y_2)arg;
      Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
      v_2.d.a(receiver, v_2.a[3], new e_2());
      v_2.a(receiver, new HostCallback(this.$host));
      return Unit.INSTANCE;
   }

   public SemanticsSetter(final Host host) {
      // Arity 1 matches the single-argument Function1 contract.
      super(1);
      this.$host = host;
   }
}
