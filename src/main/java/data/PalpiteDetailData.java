/*
 * Records one answered question: the question text, two correct-answer strings, two user-answer
 * strings, whether it was right and the coins earned.
 */
package data;

public class PalpiteDetailData {
    /**
     * certo and moedas are boxed Integers, so they start null and can stay null instead of reading
     * 0 as an int would; unboxing a null one into an int throws a NullPointerException.
     */
    private Integer certo;
    private String pergunta;
    private String respostaCorreta1;
    private String respostaCorreta2;
    private String respostaUser1;
    private String respostaUser2;
    private Integer moedas;

    public Integer getCerto() {
        return certo;
    }

    public Integer getMoedas() {
        return moedas;
    }

    public String getPergunta() {
        return pergunta;
    }

    public String getRespostaCorreta1() {
        return respostaCorreta1;
    }

    public String getRespostaCorreta2() {
        return respostaCorreta2;
    }

    public String getRespostaUser1() {
        return respostaUser1;
    }

    public String getRespostaUser2() {
        return respostaUser2;
    }

    public void setCerto(Integer certo) {
        this.certo = certo;
    }

    public void setMoedas(Integer moedas) {
        this.moedas = moedas;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
    }

    public void setRespostaCorreta1(String respostaCorreta1) {
        this.respostaCorreta1 = respostaCorreta1;
    }

    public void setRespostaCorreta2(String respostaCorreta2) {
        this.respostaCorreta2 = respostaCorreta2;
    }

    public void setRespostaUser1(String respostaUser1) {
        this.respostaUser1 = respostaUser1;
    }

    public void setRespostaUser2(String respostaUser2) {
        this.respostaUser2 = respostaUser2;
    }
}
