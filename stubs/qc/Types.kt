// Stands in for a payment SDK type (obfuscated qc.Q2_2): type only.
package qc

class Q2_2
