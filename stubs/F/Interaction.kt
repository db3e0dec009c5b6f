// Stands in for the UI toolkit's interaction source under its obfuscated name (F.l_2).
package F

typealias l_2 = interaction.InteractionTracker
