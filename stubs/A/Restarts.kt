// Stands in for a compiled restart lambda (obfuscated A.y0_2): app/compose/lambda's SwitchLambda2 (kind 20 composes the "Editing" header again).
package A

typealias y0_2 = app.compose.lambda.SwitchLambda2
