/*
 * A serialized key as a KeyParser receives it: type URL, serialized proto bytes, output prefix
 * type, and a nullable Integer ID requirement, all in final fields.
 */
package serialization;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
