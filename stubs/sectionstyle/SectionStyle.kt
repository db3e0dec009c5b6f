// Stands in for the app SDK's section style (type only).
package sectionstyle

class SectionStyle
