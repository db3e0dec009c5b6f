/*
 * Gives the modifier chain node type a local name.
 */
package app.ui.nodes

typealias ModifierNode = modifier.ChainNode
