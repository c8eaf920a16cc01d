/*
 * Joins CallableMemberDescriptor and DeserializedMemberDescriptor into one type and adds no
 * members, so an implementer must satisfy both contracts.
 */
package app.descriptors.member;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor;

public interface CallableDescriptorBridge extends CallableMemberDescriptor, DeserializedMemberDescriptor {

}
