// Stands in for an instance type kept by the helpers under an obfuscated name (y0.f_2); nothing reads it.
package y0

class f_2
