// Stands in for the payment SDK's launcher fragment under another name: the AndroidX Fragment stand-in.
package sheetfragment

typealias FragmentHolder = androidx.fragment.app.Fragment
