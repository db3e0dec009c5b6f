// Stands in for the payment SDK's field-section states (invented states.* names): a list, form or grid section.
package states

open class SectionState

class ListState : SectionState()

class FormState : SectionState()

class GridState : SectionState()
