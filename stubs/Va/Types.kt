// Stands in for payment SDK types (obfuscated Va names): an image loader and a text resolved at draw time.
package Va

interface t_2

interface u_2
