/*
 * Holds one user's profile, counters and session values as mutable fields. A few accessors reshape
 * data: getEmail clears a stored "null" text, setDn reorders dash-separated parts and setImg
 * rewrites "http:" to "https:". updateUser copies most fields from a models.user.UserModel, and
 * toJSON writes a subset of the fields into an org.json object.
 */
package data;

import app.photo.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

public class UserData
{
	private int moedas;
	private String id="";
	private String nome="";
	private String userLevelText="";
	private String email="";
	private int sessionId = 0;
	private String token = "";
	private String celular = "";
	private String cpf = "";
	private String img = "";
	/**
	 * Defaults to "M" rather than empty text, so a new object reports that value until setSexo or
	 * updateUser replaces it.
	 */
	private String sexo = "M";
	private int notifications = 0;
	private int badges = 0;
	private double rv = 0;
	private String dn = "";
	private int pontos;
	private int socioTorcedor = 0;
	private int socioBeneficio = 0;
	private int std = 0;
	private String socioStatus = "";
	private String Suser = "";
	private String Stoken = "";
	private String Spass = "";
	private String gcm = "";
	private String phone = "";
	private String fla_id = "";
	/**
	 * Stays null until setDelete_account is called; updateUser does not touch it, and neither
	 * toJSON nor toString includes it.
	 */
	private models.user.UserModel.DeleteAccountData delete_account = null;

	public int getBadges() {
		return badges;
	}
	public String getCelular() {
		return celular;
	}
	public String getCpf() {
		return cpf;
	}

	public models.user.UserModel.DeleteAccountData getDelete_account() {
		return delete_account;
	}

	public String getDn() {
		return dn;
	}
	public String getEmail() {
		// Has a side effect: a stored value that trims to "null" in any letter case, such as "
		// NULL ", is replaced by "" in the field itself, so later reads and toJSON also see the
		// empty string; a real null is returned as null.
		if (email != null && email.trim().equalsIgnoreCase("null")) {
			email = "";
		}
		return email;
	}

	public String getFlaId() {
		return fla_id;
	}

	public String getGcm() {
		return gcm;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public int getMoedas() {
		return moedas;
	}
	public String getNickname() {
		return nome;
	}
	public int getNotifications() {
		return notifications;
	}
	public String getPhone() {
		return phone;
	}
	public int getPontos() {
		return pontos;
	}
	public double getRv() {
		return rv;
	}

	public int getSessionId() {
		return sessionId;
	}

	public String getSexo() {
		return sexo;
	}

	public int getSocioBeneficio() {
		return socioBeneficio;
	}
	public String getSocioStatus() {
		return socioStatus;
	}

	public int getSocioTorcedor() {
		return socioTorcedor;
	}

	public String getSpass() {
		return Spass;
	}

	public String getStoken() {
		return Stoken;
	}

	public String getSuser() {
		return Suser;
	}


	public String getToken() {
		return token;
	}
	public String getUserLevelText() {
		return userLevelText;
	}


	/**
	 * True only when std is exactly 1; std has a setter but no getter, and updateUser copies it
	 * from the model.
	 */
	public boolean isPremium() {
		return std == 1;
	}

	public boolean isSocioBeneficio() {
		return getSocioBeneficio() == 1;
	}

	public boolean isSocioTorcedor() {
		return getSocioTorcedor() == 1;
	}
	public void setBadges(int badges) {
		this.badges = badges;
	}
	public void setCelular(String celular) {
		this.celular = celular;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setDelete_account(models.user.UserModel.DeleteAccountData delete_account) {
		this.delete_account = delete_account;
	}

	public void setDn(String dn) {
		// Three dash-separated parts are reversed and joined with slashes, e.g. "1990-05-21"
		// becomes "21/05/1990"; two or four parts, or no dash, are stored unchanged. A null
		// argument throws NullPointerException at contains.
		if (dn.contains("-")) {
			String[] dateArr = dn.split("-");
			if (dateArr.length == 3) {
				this.dn = dateArr[2]+"/"+dateArr[1]+"/"+dateArr[0];
			} else {
				this.dn = dn;
			}
		} else {
			this.dn = dn;
		}
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlaId(String flId) {
		this.fla_id = flId;
	}

	public void setGcm(String gcm) {
		this.gcm = gcm;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img)
	{
		this.img = img.contains("http:")?img.replace("http:", "https:"):img;
	}
	public void setMoedas(int moedas)
	{
		this.moedas = moedas;
	}
	public void setNickname(String nome) {
		this.nome = nome;
	}

	public void setNotifications(int notifications) {
		this.notifications = notifications;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPontos(int pontos) {
		this.pontos = pontos;
	}

	public void setRv(double rv) {
		this.rv = rv;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	public void setSocioBeneficio(int socioBeneficio) {
		this.socioBeneficio = socioBeneficio;
	}

	public void setSocioStatus(String socioStatus) {
		this.socioStatus = socioStatus;
	}

	public void setSocioTorcedor(int socioTorcedor) {
		this.socioTorcedor = socioTorcedor;
	}

	public void setSpass(String spass) {
		Spass = spass;
	}

	public void setStd(int std) {
		this.std = std;
	}

	public void setStoken(String stoken) {
		Stoken = stoken;
	}

	public void setSuser(String suser) {
		Suser = suser;
	}
	public void setToken(String token) {
		this.token = token;
	}

	public void setUserLevelText(String userLevelText) {
		this.userLevelText = userLevelText;
	}

	/**
	 * Writes 21 keys through the getters, so email goes through the "null" clearing above. token,
	 * gcm, userLevelText, std, fla_id and delete_account are not written, and the nickname is
	 * stored under "nome".
	 */
	public JSONObject toJSON()
	{
		JSONObject object = new JSONObject();

		try
		{
			object.put("id", getId());
			object.put("nome", getNickname());
			object.put("cpf", getCpf());
			object.put("email", getEmail());
			object.put("pontos", getPontos());
			object.put("moedas", getMoedas());
			object.put("celular", getCelular());
			object.put("img", getImg());
			object.put("dn", getDn());
			object.put("notifications", getNotifications());
			object.put("sexo", getSexo());
			object.put("sessionId", getSessionId());
			object.put("badges", getBadges());
			object.put("Suser", getSuser());
			object.put("Stoken", getStoken());
			object.put("Spass", getSpass());
			object.put("socioTorcedor", getSocioTorcedor());
			object.put("socioBeneficio", getSocioBeneficio());
			object.put("socioStatus", getSocioStatus());
			object.put("phone", getPhone());
			object.put("rv", getRv());
		}
		catch(JSONException e)
		{
			// The exception is handed to ImageLoader2.handleException and the object is still
			// returned, holding the keys put before the failing one; org.json throws here, for
			// example, on a NaN or infinite rv.
			ImageLoader2.handleException(e);
		}

		return object;
	}



	@Override
	public String toString() {
		// The "phone" entry prints celular, not the phone field, and only 12 fields appear.
		return "UserData{" +
				"id=" + id +
				", nickname='" + nome + '\'' +
				", email='" + email + '\'' +
				", token='" + token + '\'' +
				", phone='" + celular + '\'' +
				", Moedas=" + moedas +
				", image='" + img + '\'' +
				", gcm='" + gcm + '\'' +
				", birthDate='" + dn + '\'' +
				", sexo='" + sexo + '\'' +
				", badges=" + badges +
				", rv=" + rv +
				'}';
	}

	/**
	 * Overwrites 18 fields from the model; sessionId, badges, rv, gcm, phone, Suser, Stoken, Spass
	 * and delete_account keep their current values.
	 */
	public void updateUser(models.user.UserModel user){
		// The "" + prefix turns a null reference into the text "null" instead of storing null; for
		// email, getEmail later clears that text.
		this.nome = ""+user.getNome();
		this.userLevelText = ""+user.getUserLevelText();
		this.sexo = ""+user.getSexo();
		this.cpf = ""+user.getCpf();
		// img and dn are assigned directly, so setImg's https rewrite and setDn's reordering are
		// not applied here.
		this.img = ""+user.getImg();
		this.dn = ""+user.getDn();
		this.email = ""+user.getEmail();
		this.moedas = user.getMoedas();
		this.socioStatus = ""+user.getSocioStatus();
		// id, token, celular and fla_id are assigned without the "" + prefix, so a null from the
		// model is stored as null.
		this.id = user.getId();
		this.pontos = user.getPontos();
		this.token = user.getToken();
		this.celular = user.getCelular();
		this.notifications = user.getNotifications();
		this.socioTorcedor = user.getSocioTorcedor();
		this.socioBeneficio = user.getSocioBeneficio();
		this.std = user.getStd();
		this.fla_id = user.getFlaId();
	}
}
