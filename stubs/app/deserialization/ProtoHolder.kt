// Stand-in for kotlin-reflect's deserialization components as the member-scope code names them
// (app.deserialization.ProtoHolder): the extension registry protos are parsed with.
package app.deserialization

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

class ProtoHolder(@JvmField val registry: ExtensionRegistryLite)
