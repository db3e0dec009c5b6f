// Stands in for the Mavericks library's state marker (not served as a jar).
package com.airbnb.mvrx

interface MavericksState
