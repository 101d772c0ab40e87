/*
 * Holds one user's profile, membership and session values, and merges a newer copy into itself.
 * All three constructors set each String to an empty string and each number to 0 or -1, so numbers
 * such as socioTorcedor, checkin and badges read -1 until set. Many setters turn null into an
 * empty string, while others such as setCelular, setSexo and setFlaId store whatever they get.
 * secureParce copies a chosen subset of another model's fields through these setters, skipping
 * incoming values that look unset, and logs the incoming model's toString text.
 */
package models.user;

import logging.Logger2;

public class UserModel {
    private String id;
    private String nome;
    private String userLevelText;
    private String email;
    private String celular;
    private String cpf;
    private String img;
    private String sexo;
    private String sexoObs;
    private String dn;
    private String senha;
    private String type;
    private String dtCreated;
    private String bearer;
    private int notifications;
    private int moedas;
    private int pontos;
    private int std;
    private int sId;
    private int socioTorcedor;
    private int socioBeneficio;
    private String socioStatus;
    private boolean contratoAtivo;
    private String tipo;
    private int checkin;
    private double rv;
    private int badges;
    private String token;
    private String refreshToken;
    private String gcm;
    private int idMsg;
    private String cartoesIngresso;
    private String ultimoPagamento;
    private String fla_id;
    private DeleteAccountData delete_account;

    public UserModel() {
        this.id = "";
        this.nome = "";
        this.userLevelText = "";
        this.email = "";
        this.celular = "";
        this.cpf = "";
        this.img = "";
        this.sexo = "";
        this.sexoObs = "";
        this.dn = "";
        this.senha = "";
        this.type = "";
        this.dtCreated = "";
        this.bearer = "";
        this.notifications = 0;
        this.moedas = 0;
        this.pontos = 0;
        this.std = 0;
        this.sId = 0;
        // Defaults to -1; secureParce skips negative incoming values, so a model that never set
        // this field cannot overwrite a known one.
        this.socioTorcedor = -1;
        this.socioBeneficio = -1;
        this.socioStatus = "";
        this.contratoAtivo = false;
        this.tipo = "";
        this.checkin = -1;
        this.rv = -1.0D;
        this.badges = -1;
        this.token = "";
        this.refreshToken = "";
        this.gcm = "";
        this.idMsg = -1;
        this.cartoesIngresso = "";
        this.ultimoPagamento = "";
        this.fla_id = "";
        this.delete_account = null;
    }

    public UserModel(String nome, String email) {
        this.id = "";
        this.nome = "";
        this.userLevelText = "";
        this.email = "";
        this.celular = "";
        this.cpf = "";
        this.img = "";
        this.sexo = "";
        this.sexoObs = "";
        this.dn = "";
        this.senha = "";
        this.type = "";
        this.dtCreated = "";
        this.bearer = "";
        this.notifications = 0;
        this.moedas = 0;
        this.pontos = 0;
        this.std = 0;
        this.sId = 0;
        this.socioTorcedor = -1;
        this.socioBeneficio = -1;
        this.socioStatus = "";
        this.contratoAtivo = false;
        this.tipo = "";
        this.checkin = -1;
        this.rv = -1.0D;
        this.badges = -1;
        this.token = "";
        this.refreshToken = "";
        this.gcm = "";
        this.idMsg = -1;
        this.cartoesIngresso = "";
        this.ultimoPagamento = "";
        this.fla_id = "";
        this.delete_account = null;
        // Assigned directly rather than through setNome and setEmail, so a null argument is stored
        // as null instead of an empty string.
        this.nome = nome;
        this.email = email;
    }

    public UserModel(String id, String nome, String email) {
        this.id = "";
        this.nome = "";
        this.userLevelText = "";
        this.email = "";
        this.celular = "";
        this.cpf = "";
        this.img = "";
        this.sexo = "";
        this.sexoObs = "";
        this.dn = "";
        this.senha = "";
        this.type = "";
        this.dtCreated = "";
        this.bearer = "";
        this.notifications = 0;
        this.moedas = 0;
        this.pontos = 0;
        this.std = 0;
        this.sId = 0;
        this.socioTorcedor = -1;
        this.socioBeneficio = -1;
        this.socioStatus = "";
        this.contratoAtivo = false;
        this.tipo = "";
        this.checkin = -1;
        this.rv = -1.0D;
        this.badges = -1;
        this.token = "";
        this.refreshToken = "";
        this.gcm = "";
        this.idMsg = -1;
        this.cartoesIngresso = "";
        this.ultimoPagamento = "";
        this.fla_id = "";
        this.delete_account = null;
        // As in the two-argument constructor, these skip the setters, so a null id stays null.
        this.id = id;
        this.nome = nome;
        this.email = email;
    }

    /**
     * Copies fields from model into this object, each through its setter and only when the
     * incoming value differs; model must not be null, since toString is called on it first. Fields
     * such as type, token, refreshToken, bearer, pontos, checkin and delete_account are never
     * copied, so they keep their current values through the merge.
     */
    public void secureParce(UserModel model) {
        Logger2.log(new Object[]{model.toString()});
        // An id is copied only when it is neither null nor empty, so a model still holding the
        // default id cannot clear this one.
        if (model.getId() != null && !model.getId().isEmpty() && !model.getId().isEmpty()) {
            this.setId(model.getId());
        }
        // Only null is skipped here, so an empty nome does replace a filled one; the same holds
        // for the other String checks below except socioStatus.
        if (model.getNome() != null && !model.getNome().equals(this.getNome())) {
            this.setNome(model.getNome());
        }

        if (model.getUserLevelText() != null && !model.getUserLevelText().equals(this.getUserLevelText())) {
            this.setUserLevelText(model.getUserLevelText());
        }

        if (model.getEmail() != null && !model.getEmail().equals(this.getEmail())) {
            this.setEmail(model.getEmail());
        }

        // Only a positive moedas is copied here, but the check further down copies any differing
        // value, so after the merge moedas always equals the model's: with this at 50 and the
        // model at 0, this step skips and the later one sets 0.
        if (model.getMoedas() > 0 && model.getMoedas() != this.getMoedas()) {
            this.setMoedas(model.getMoedas());
        }

        if (model.getCelular() != null && !model.getCelular().equals(this.getCelular())) {
            this.setCelular(model.getCelular());
        }

        if (model.getCpf() != null && !model.getCpf().equals(this.getCpf())) {
            this.setCpf(model.getCpf());
        }

        // The null check matters because setImg calls contains on its argument; a value starting
        // with "http:" is stored with "https:" in its place.
        if (model.getImg() != null && !model.getImg().equals(this.getImg())) {
            this.setImg(model.getImg());
        }

        if (model.getSexo() != null && !model.getSexo().equals(this.getSexo())) {
            this.setSexo(model.getSexo());
        }

        if (model.getDn() != null && !model.getDn().equals(this.getDn())) {
            this.setDn(model.getDn());
        }

        if (model.getSenha() != null && !model.getSenha().equals(this.getSenha())) {
            this.setSenha(model.getSenha());
        }

        if (model.getMoedas() != this.getMoedas()) {
            this.setMoedas(model.getMoedas());
        }

        // notifications always follows the model, so a model left at its default 0 clears a
        // nonzero count.
        if (model.getNotifications() != this.getNotifications()) {
            this.setNotifications(model.getNotifications());
        }

        // Negative values such as the -1 default are skipped: with this at 1, an incoming -1 keeps
        // 1, while an incoming 0 sets 0.
        if (model.getSocioTorcedor() >= 0 && model.getSocioTorcedor() != this.getSocioTorcedor()) {
            this.setSocioTorcedor(model.getSocioTorcedor());
        }

        // Same rule as socioTorcedor: only values of 0 or more replace the current one.
        if (model.getSocioBeneficio() >= 0 && model.getSocioBeneficio() != this.getSocioBeneficio()) {
            this.setSocioBeneficio(model.getSocioBeneficio());
        }

        // Unlike nome and the other Strings, an empty socioStatus is skipped as well, so only a
        // non-empty status replaces the current one.
        if (model.getSocioStatus() != null && !model.getSocioStatus().isEmpty() && !model.getSocioStatus().equals(this.getSocioStatus())) {
            this.setSocioStatus(model.getSocioStatus());
        }
        // std is copied whenever it differs, so an incoming 0 turns isPremium off: this at 1 and
        // the model at 0 gives 0.
        if (model.getStd() != this.getStd()) {
            this.setStd(model.getStd());
        }
        // setFlaId stores the value unchanged, so an empty fla_id from the model replaces a filled
        // one.
        if (model.getFlaId() != null && !model.getFlaId().equals(this.getFlaId())) {
            this.setFlaId(model.getFlaId());
        }
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        // Null becomes an empty string; the constructors, which assign id directly, are the only
        // shown path by which id can be null.
        this.id = id == null ? "" : id;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome == null ? "" : nome;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public String getCelular() {
        return this.celular;
    }

    public void setCelular(String celular) {
        // Stored as given, so null is kept and getCelular may return it; secureParce itself never
        // passes null here.
        this.celular = celular;
    }

    public String getCpf() {
        return this.cpf;
    }

    public void setCpf(String cpf) {
        // Both null and the four-letter text "null" become an empty string; any other value is
        // kept as is.
        this.cpf = cpf != null && !cpf.equals("null") ? cpf : "";
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        // Every occurrence of "http:" becomes "https:"; a value already using "https:" contains no
        // "http:" and is kept. A null argument throws NullPointerException from contains.
        this.img = img.contains("http:") ? img.replace("http:", "https:") : img;
    }

    public String getSexo() {
        return this.sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getSexoObs() {
        return this.sexoObs;
    }

    public void setSexoObs(String sexoObs) {
        this.sexoObs = sexoObs;
    }

    public String getDn() {
        return this.dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getSenha() {
        return this.senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getDtCreated() {
        return this.dtCreated;
    }

    public void setDtCreated(String dtCreated) {
        this.dtCreated = dtCreated;
    }

    public String getBearer() {
        return this.bearer;
    }

    public void setBearer(String bearer) {
        this.bearer = bearer;
    }

    public int getNotifications() {
        return this.notifications;
    }

    public void setNotifications(int notifications) {
        this.notifications = notifications;
    }

    public int getMoedas() {
        return this.moedas;
    }

    public void setMoedas(int moedas) {
        this.moedas = moedas;
    }

    public int getPontos() {
        return this.pontos;
    }

    public void setPontos(int pontos) {
        this.pontos = pontos;
    }

    public int getStd() {
        return this.std;
    }

    public void setStd(int std) {
        this.std = std;
    }

    public int getsId() {
        return this.sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public DeleteAccountData getDelete_account() {
        return this.delete_account;
    }

    public void setDelete_account(DeleteAccountData delete_account) {
        this.delete_account = delete_account;
    }

    public int getSocioTorcedor() {
        return this.socioTorcedor;
    }

    public void setSocioTorcedor(int socioTorcedor) {
        this.socioTorcedor = socioTorcedor;
    }

    public int getSocioBeneficio() {
        return this.socioBeneficio;
    }

    public void setSocioBeneficio(int socioBeneficio) {
        this.socioBeneficio = socioBeneficio;
    }

    public String getSocioStatus() {
        return this.socioStatus;
    }

    public void setSocioStatus(String socioStatus) {
        this.socioStatus = socioStatus == null ? "" : socioStatus;
    }

    public boolean isContratoAtivo() {
        return this.contratoAtivo;
    }

    public void setContratoAtivo(boolean contratoAtivo) {
        this.contratoAtivo = contratoAtivo;
    }

    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo == null ? "" : tipo;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken == null ? "" : refreshToken;
    }

    public int getIdMsg() {
        return this.idMsg;
    }

    public void setIdMsg(int idMsg) {
        this.idMsg = idMsg;
    }

    public String getCartoesIngresso() {
        return this.cartoesIngresso;
    }

    public void setCartoesIngresso(String cartoesIngresso) {
        this.cartoesIngresso = cartoesIngresso;
    }

    public String getUltimoPagamento() {
        return this.ultimoPagamento;
    }

    public void setUltimoPagamento(String ultimoPagamento) {
        this.ultimoPagamento = ultimoPagamento;
    }

    public String getUserLevelText() {
        return this.userLevelText;
    }

    public void setUserLevelText(String userLevelText) {
        this.userLevelText = userLevelText;
    }

    public boolean isSocioTorcedor() {
        // True only for 1; the -1 default and 0 both give false.
        return this.getSocioTorcedor() == 1;
    }

    public boolean isPremium() {
        // True only when std is 1, so the 0 default gives false.
        return this.getStd() == 1;
    }

    public String getFlaId() {
        return fla_id;
    }

    public void setFlaId(String fla_id) {
        this.fla_id = fla_id;
    }

    // Password and token are masked because this text is written to the log.
    @Override
    public String toString() {
        // Only a subset is printed: bearer, refreshToken, gcm, type, pontos, delete_account and
        // others are left out, and id and flaId are the Strings printed without quotes.
        return "UserModel{id=" + this.id + ", nome='" + this.nome + '\'' + ", email='" + this.email + '\'' + ", celular='" + this.celular + '\'' + ", cpf='" + this.cpf + '\'' + ", img='" + this.img + '\'' + ", sexo='" + this.sexo + '\'' + ", dn='" + this.dn + '\'' + ", senha='***'" + ", token='***'" + ", notifications=" + this.notifications + ", moedas=" + this.moedas + ", socioTorcedor=" + this.socioTorcedor + ", socioBeneficio=" + this.socioBeneficio + ", socioStatus='" + this.socioStatus + '\'' + ", checkin=" + this.checkin + ", std=" + this.std + ", flaId=" + this.fla_id + '}';
    }

    /**
     * Exposes only getters, so within this class url stays an empty string and embed stays -1
     * after construction.
     */
    public static class DeleteAccountData {
        private String url = "";
        private int embed;

        public DeleteAccountData() {
            this.embed = -1;
        }

        public String getUrl() {
            return this.url;
        }

        public int getEmbed() {
            return this.embed;
        }
    }
}
