// The name under which the code uses the saveable-state holder (the i0.d_2 stand-in).
package saveable

typealias StateHolderRef = i0.d_2
