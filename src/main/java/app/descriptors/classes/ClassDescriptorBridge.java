/*
 * An empty subtype of Kotlin's internal ClassDescriptor that declares no members of its own.
 */
package app.descriptors.classes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassDescriptorBridge extends ClassDescriptor {

}
