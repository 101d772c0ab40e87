package data;

/**
 * The details of a check-in, held by LastCheckingData.dados as the server sends them.
 */
public class CheckingDadosData {
}
