// Stands in for the lifecycle library's view-model scope under its obfuscated name; the served viewModelScope does the work.
package androidx.lifecycle

object o0_2 {
    @JvmStatic fun i(viewModel: ViewModel) = viewModel.viewModelScope
}
