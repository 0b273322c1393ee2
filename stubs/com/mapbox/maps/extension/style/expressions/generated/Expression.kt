// Stand-in for the Mapbox Maps SDK v10's style expression (com.mapbox.maps.extension.style.expressions.generated.Expression,
// not served): builds the expression's JSON (e.g. ["interpolate",["linear"],["zoom"],0.0,0.6,20.0,1.0]).
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(private val operator: String?, private val arguments: List<Any>) {
    fun toJson(): String = if (operator == null) json(arguments.single()) else
        (listOf("\"$operator\"") + arguments.map { json(it) }).joinToString(",", "[", "]")

    private fun json(value: Any): String = when (value) {
        is Expression -> value.toJson()
        is String -> "\"$value\""
        else -> value.toString()
    }

    open class ExpressionBuilder(private val operator: String) {
        protected val arguments = ArrayList<Any>()

        fun literal(value: Double) {
            arguments.add(Expression(null, listOf(value)))
        }

        fun build() = Expression(operator, arguments)
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("stop").apply(block).build().arguments)
        }
    }

    companion object {
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression = InterpolatorBuilder("interpolate").apply(block).build()
    }
}
