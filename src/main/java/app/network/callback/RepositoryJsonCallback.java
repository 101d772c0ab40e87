/*
 * Routes JSON responses and errors from network calls to one of several repository listeners,
 * chosen by kind. The caller fixes kind in the constructor and must set target to a listener of
 * the matching type before a response arrives, since each reporting branch casts target: 0
 * ElencoRepository, 1 HomeRepository, 2 LastGamesRepository, 3 NextGamesRepository, 4
 * QuizRepository, 5 CategoriaVideoRepository, any other value VideosRepository. Gson turns the
 * arrays under "Object" into data objects wrapped in ArrayLists. On missing or malformed JSON most
 * branches still call the listener, with an empty result, null or a failure message.
 */
package app.network.callback;

import app.player.JsonCallback;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;

import data.CategoriasVideosData;
import data.ElencoData;
import data.ElencoPosData;
import data.PartidaData;
import data.QuizCategoriaData;
import data.VideosData;

import elenco.ElencoResult;

import java.util.ArrayList;
import java.util.Arrays;

import model.paged.PagedList;

import results.ErrorResult;
import results.ItemResult;

import org.json.JSONException;
import org.json.JSONObject;

import repository.elenco.ElencoRepository$AsyncResponse;
import repository.home.HomeRepository$AsyncResponse;
import repository.lastgames.LastGamesRepository$AsyncResponse;
import repository.nextgames.NextGamesRepository$AsyncResponse;
import repository.quiz.QuizRepository$AsyncResponse;
import repository.videos.CategoriaVideoRepository$AsyncResponse;
import repository.videos.VideosRepository$AsyncResponse;

public final class RepositoryJsonCallback extends JsonCallback {

	/**
	 * Picks both the listener type and the parsing branch in onError and onSuccess; any value
	 * outside 0 to 5 falls to default and treats target as a VideosRepository listener.
	 */
	public final int kind;
	
	/**
	 * Cast to the type kind selects on each callback, so a listener of another type throws
	 * ClassCastException and a null target throws NullPointerException once a branch reports.
	 */
	public Object target;

	public RepositoryJsonCallback(int kind) {
		this.kind = kind;
	}

	private final void ignoreResponse(int method, int status, JSONObject json) {}

	@Override
	public final void onError(int method, int error, JSONObject json) {
		switch (kind) {
		
			case 0:
				// A 404 first goes to onError; then, for every error code, the listener also gets
				// an empty ElencoResult titled "Elenco".
				if (error == 404) {
					((ElencoRepository$AsyncResponse) target).onError(new ErrorResult(error, "Elenco indisponível"));
				}
				ArrayList<ElencoData> vec = new ArrayList<>();
				ArrayList<ElencoPosData> vec2 = new ArrayList<>();
				((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult("Elenco", vec2, vec));
			break;
			case 1:
				if (method == 0) {
					String message = "Ocorreu um erro na chamada getHome";
					// "msg" wins over "Message"; if reading it fails, or neither key exists, " -
					// Status: " and the integer Status are appended to the default text. Example:
					// {"Status":500} gives "Ocorreu um erro na chamada getHome - Status: 500".
					if (json.has("msg") || json.has("Message")) {
						try {
							message = json.has("msg") ? json.getString("msg") : json.getString("Message");
						} catch (JSONException e2) {
							e2.printStackTrace();
							try {
								message = message + " - Status: " + json.getInt("Status");
							} catch (JSONException e3) {
								e3.printStackTrace();
							}
						}
					} else {
						try {
							message = message + " - Status: " + json.getInt("Status");
						} catch (JSONException e4) {
							e4.printStackTrace();
						}
					}
					ErrorResult errorResult = new ErrorResult();
					// The result's code is set to 1 whatever the error argument holds.
					errorResult.code = 1;
					errorResult.message = message;
					((HomeRepository$AsyncResponse) target).onError(errorResult);
				}
			break;
			case 2:
				((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(null);
			break;
			case 3:
				Toast.makeText((Activity) activity, "as", Toast.LENGTH_SHORT).show();
				// The listener gets a PagedList built with 1 and an empty list, the same value
				// onSuccess uses when there are no games.
				ArrayList<PartidaData> vec444 = new ArrayList<>();
				((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, vec444));
			break;
			// Quiz errors produce no listener call here.
			case 4:
			break;
			case 5:	
				// Only method 0 is reported. Without "msg" a string resource is read through activity,
				// so activity must be an Activity here.
				if (method == 0) {
					if (json.has("msg")) {
						try {
							((CategoriaVideoRepository$AsyncResponse) target).onFailure(json.getString("msg"));
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					} else {
						((CategoriaVideoRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017762));
					}
				}
			break;
			default:
				// Same handling as kind 5 but on the VideosRepository listener; if reading "msg"
				// throws, it is only logged and the listener gets no call.
				if (method == 0) {
					if (json.has("msg")) {
						try {
							((VideosRepository$AsyncResponse) target).onFailure(json.getString("msg"));
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					} else {
						((VideosRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017762));
					}
				}
			break;
		}
	}

	@Override
	public final void onSuccess(int method, int status, JSONObject json) {
		switch (kind) {
			case 0:
				if (method == 0) {
					if (json.has("Object")) {
						try {
							JSONObject jsonObject = json.getJSONObject("Object");
							String title;
							Gson gSon = new Gson();
							title = jsonObject.has("title") ? jsonObject.getString("title") : "Elenco";

							// The text of "itens" is compared with "[]", so only that exact text,
							// or a missing key, counts as empty here.
							if (!jsonObject.has("itens") || jsonObject.getString("itens").equals("[]")) {
								((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult(title, new ArrayList<>(), new ArrayList<>()));
								return;
							}
							ElencoData[] pres = gSon.fromJson(jsonObject.getString("itens"), ElencoData[].class);
							// "pos" is read with getString, so a missing "pos" throws
							// JSONException and the catch sends an empty result titled "Elenco",
							// dropping the parsed title.
							ElencoPosData[] posres = gSon.fromJson(jsonObject.getString("pos"), ElencoPosData[].class);
							if (pres == null) {
								((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult(title, new ArrayList<>(), new ArrayList<>()));
								return;
							}
							ArrayList<ElencoData> res = new ArrayList<>(Arrays.asList(pres));
							// Both arrays must parse; if either is null, empty lists are sent
							// under the parsed title even when the players parsed.
							if (posres == null) {
								((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult(title, new ArrayList<>(), new ArrayList<>()));
								return;
							}
							((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult(title, new ArrayList<>(Arrays.asList(posres)), res));
						} catch (JSONException e2) {
							e2.printStackTrace();
							((ElencoRepository$AsyncResponse) target).onElencoLoaded(new ElencoResult("Elenco", new ArrayList<>(), new ArrayList<>()));
						}
					}
				}
			break;
			case 1:
				if (method == 0) {
					if (json.has("Object")) {
						try {
							// A non-empty "itens" array hands the whole response to onJsonLoaded;
							// an empty or missing array, a JSONException or a missing "Object"
							// each go to onBannerLoaded with an ItemResult whose message names the
							// cause.
							if (json.getJSONObject("Object").has("itens")) {
								if (json.getJSONObject("Object").getJSONArray("itens").length() > 0) {
									((HomeRepository$AsyncResponse) target).onJsonLoaded(json);
								} else {
									ItemResult itemResult = new ItemResult();
									itemResult.message = "Fim da paginação da home";
									((HomeRepository$AsyncResponse) target).onBannerLoaded(itemResult);
								}
							} else {
								ItemResult itemResult2 = new ItemResult();
								itemResult2.message = "JSONArray \"itens\" não encontrado no json, paginação não finalizada";
								((HomeRepository$AsyncResponse) target).onBannerLoaded(itemResult2);
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
							ItemResult itemResult3 = new ItemResult();
							itemResult3.message = "Erro ao consumir o json:\n\n" + e2.getMessage() + "\n\n Paginação não finalizada";
							((HomeRepository$AsyncResponse) target).onBannerLoaded(itemResult3);
						}
					} else {
						ItemResult itemResult4 = new ItemResult();
						itemResult4.message = "JSONObject \"Object\" não encontrado no json, paginação não finalizada";
						((HomeRepository$AsyncResponse) target).onBannerLoaded(itemResult4);
					}
				}
			break;
			case 2:
				if (method == 0) {
					if (json.has("Object")) {
						try {
							JSONObject jsonObject = json.getJSONObject("Object");
							Gson gSon = new Gson();

							// Every outcome except a parsed array, whether a missing key, "[]"
							// text, a null parse or a JSONException, is sent as null rather than
							// an empty list.
							if (!jsonObject.has("itens") || jsonObject.getString("itens").equals("[]")) {
								((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(null);
								return;
							}
							PartidaData[] pres = gSon.fromJson(jsonObject.getString("itens"), PartidaData[].class);
							if (pres != null) {
								ArrayList<PartidaData> res = new ArrayList<>(Arrays.asList(pres));
								((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(res);
								return;
							}
							((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(null);
						} catch (JSONException e2) {
							e2.printStackTrace();
							((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(null);
						}
					} else {
						((LastGamesRepository$AsyncResponse) target).onLastGamesLoaded(null);
					}
				}
			break;
			case 3:
				if (method == 0) {
					if (json.has("Object")) {
						try {
							JSONObject jsonObject = json.getJSONObject("Object");
							Gson gSon3 = new Gson();
							if (!jsonObject.has("itens") || jsonObject.getString("itens").equals("[]")) {
								((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, new ArrayList<>()));
							} else {
								int i;
								PartidaData[] pres = gSon3.fromJson(jsonObject.getString("itens"), PartidaData[].class);
								// "hide" becomes the first PagedList argument only when games are
								// present and defaults to 0, while every empty or failed case uses
								// 1. Example: {"Object":{"itens":[…],"hide":2}} gives PagedList(2,
								// games).
								if (jsonObject.has("hide")) {
									i = jsonObject.getInt("hide");
								} else {
									i = 0;
								}
								if (pres != null) {
									if (pres.length > 0) {
										ArrayList<PartidaData> res = new ArrayList<>(Arrays.asList(pres));
										((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(i, res));
									} else {
										((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, new ArrayList<>()));
									}
								} else {
									((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, new ArrayList<>()));
								}
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
							((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, new ArrayList<>()));
						}
					} else {
						((NextGamesRepository$AsyncResponse) target).onNextGamesLoaded(new PagedList(1, new ArrayList<>()));
					}
				}
			break;
			case 4:
				if (method == 3) {
					// A "Status" field in the body overrides the status argument; parsing goes on
					// only when it equals 200 and "Object" exists, otherwise nothing reaches the
					// listener.
					int statu = status;
					if (json.has("Status")) {
						try {
							statu = json.getInt("Status");
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					}
					if (!json.has("Object") || statu != 200) {
						return;
					}
					try {
						// "itens" is read with getString, so a missing key throws and the listener
						// gets an empty list, as it does for a null or empty parse.
						QuizCategoriaData[] pres = new Gson().fromJson(json.getJSONObject("Object").getString("itens"), QuizCategoriaData[].class);
						if (pres != null && pres.length > 0) {
							((QuizRepository$AsyncResponse) target).onQuizLoaded(new ArrayList<>(Arrays.asList(pres)));
						} else {
							((QuizRepository$AsyncResponse) target).onQuizLoaded(new ArrayList<>());
						}
					} catch (JSONException e2) {
						e2.printStackTrace();
						((QuizRepository$AsyncResponse) target).onQuizLoaded(new ArrayList<>());
					}
				}
			break;
			case 5:	
				if (method == 0) {
					if (json.has("Object")) {
						try {
							// "Object" counts as empty when its text is exactly "[]" or exactly
							// the object holding limit 12 and margin 4 in that key order and
							// spacing.
							if (json.getString("Object").equals("[]") || json.getString("Object").equals("{\"limit\":12,\"margin\":4}")) {
								((CategoriaVideoRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
							} else {
								VideosData[] pres2 = new Gson().fromJson(json.getJSONObject("Object").getJSONArray("itens").toString(), VideosData[].class);
								// margin and limit are copied onto the first item only, and only
								// when "margin" exists; "limit" is then required, and its absence
								// throws into the failure path.
								if (pres2 != null && pres2.length > 0 && json.getJSONObject("Object").has("margin")) {
									pres2[0].setMargin(json.getJSONObject("Object").getInt("margin"));
									pres2[0].setLimit(json.getJSONObject("Object").getInt("limit"));
								}
								// A parsed but empty "itens" still reaches onCategoriesLoaded as
								// an empty list; only a null parse becomes a failure.
								if (pres2 != null) {
									((CategoriaVideoRepository$AsyncResponse) target).onCategoriesLoaded(new ArrayList<>(Arrays.asList(pres2)));
								} else {
									((CategoriaVideoRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
								}
							}
						} catch (JSONException e2) {
							// A JSONException is logged and reported to the listener as a failure.
							e2.printStackTrace();
							((CategoriaVideoRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
						}
					} else {
						((CategoriaVideoRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
					}
				}
			break;
			default:
				if (method == 0) {
					if (json.has("Object")) {
						try {
							// Only "[]" is treated as empty here. Otherwise both "categories" and
							// "itens" are required, and a JSONException is logged and reported
							// through onFailure.
							if (json.getString("Object").equals("[]")) {
								((VideosRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
							} else {
								Gson gSon2 = new Gson();
								CategoriasVideosData[] cat = gSon2.fromJson(json.getJSONObject("Object")
										.getJSONArray("categories")
										.toString(), CategoriasVideosData[].class);
								VideosData[] pres = gSon2.fromJson(json.getJSONObject("Object")
										.getJSONArray("itens")
										.toString(), VideosData[].class);
								// The categories are attached to the first video only, so an empty
								// "itens" sends an empty list and the parsed categories are
								// dropped.
								if (pres.length > 0) {
									pres[0].setCategorias(new ArrayList<>(Arrays.asList(cat)));
								}
								((VideosRepository$AsyncResponse) target).onVideosLoaded(new ArrayList<>(Arrays.asList(pres)));
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
							((VideosRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
						}
					} else {
						((VideosRepository$AsyncResponse) target).onFailure(((Activity) activity).getResources().getString(2132017866));
					}
				}
				break;
		}
	}
}
