/*
 * Gives the Compose runtime's Composer two further names, and gives names to two types from
 * package Z.
 */
package app.compose

/** The composer under the names this code base gives it. */
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias RuntimeComposer = androidx.compose.runtime.Composer

/** Holds the empty-slot marker ([Z.m.empty]). */
typealias EmptyMarker = Z.m

/** The updater handed to a node's modifier content. */
typealias ComposeSlot = Z.S0_2
