/*
 * Defines a three-level severity enum and a kotlinx.serialization serializer for it.
 * Companion.serializer() returns the single $serializer instance, whose static descriptor lists
 * the constant names in declaration order. serialize writes a constant's ordinal, and deserialize
 * maps the decoded index back through values(). Both directions rely on ordinals lining up with
 * descriptor indices, so the constant order and the addElement order must stay identical.
 */
package io.weldaria.sdk.data.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum MessageErrorLevel {
    /**
     * Declaration order fixes the ordinals HIGH=0, MEDIUM=1, LOW=2 that get encoded, so reordering
     * constants changes serialized output.
     */
    HIGH,
    MEDIUM,
    LOW;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<MessageErrorLevel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MessageErrorLevel> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 3 must equal the number of constants, and the names are added in
            // ordinal order so that descriptor index i names constant i.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("io.weldaria.sdk.data.models.MessageErrorLevel", 3);
            enumDescriptor.addElement("HIGH", false);
            enumDescriptor.addElement("MEDIUM", false);
            enumDescriptor.addElement("LOW", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public MessageErrorLevel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields a descriptor index. For example, input naming "MEDIUM" yields 1,
            // and values()[1] is MEDIUM.
            return MessageErrorLevel.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, MessageErrorLevel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // The ordinal is passed as the element index, which the encoder resolves against the
            // descriptor entry at that same position.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements needing their own serializers, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
