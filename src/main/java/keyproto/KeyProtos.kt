/*
 * Kotlin aliases that give short names to the Tink protobuf key types and the output prefix type.
 */
package keyproto

typealias AesSivKeyProto = com.google.crypto.tink.proto.AesSivKey
typealias AesCmacKeyProto = com.google.crypto.tink.proto.AesCmacKey
typealias HmacKeyProto = com.google.crypto.tink.proto.HmacKey
typealias OutputPrefixType = com.google.crypto.tink.proto.OutputPrefixType
