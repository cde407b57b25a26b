package grammar

public class ConcatGrammar(sourceGrammars: List<Grammar>) : Grammar(), CompositeGrammar {
    private val grammars: MutableList<Grammar>

    init {
        // nested grammars of the same kind are flattened into this one
        val out = mutableListOf<Grammar>()
        // Source order is kept: Concat(a, Concat(b, c)) holds [a, b, c] in that sequence.
        for (grammar in sourceGrammars) {
            if (grammar is ConcatGrammar) {
                out += grammar.getGrammars()
            } else {
                out += grammar
            }
        }
        this.grammars = out
    }

    override fun getGrammars(): List<Grammar> = grammars
}
