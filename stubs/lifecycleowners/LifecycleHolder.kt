// The name under which the code uses the lifecycle library's LifecycleOwner.
package lifecycleowners

typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
