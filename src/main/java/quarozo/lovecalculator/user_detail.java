/*
 * A plain holder for one result: both names, a percentage and two images as byte arrays, each with
 * a getter and setter. The fields are package-visible, and the setters store the given arrays and
 * values directly, without checks or copies.
 */
package quarozo.lovecalculator;

public class user_detail {
	String your_name;
	String your_lover_name;
	double persantage;
	byte[] yourImage;
	byte[] loverImage;

	public String getYour_name() {
		return your_name;
	}

	public void setYour_name(String your_name) {
		this.your_name = your_name;
	}

	public String getYour_lover_name() {
		return your_lover_name;
	}

	public void setYour_lover_name(String your_lover_name) {
		this.your_lover_name = your_lover_name;
	}

	public double getPersantage() {
		return persantage;
	}

	public void setPersantage(double persantage) {
		this.persantage = persantage;
	}

	public byte[] getYourImage() {
		return yourImage;
	}

	public void setYourImage(byte[] yourImage) {
		this.yourImage = yourImage;
	}

	public byte[] getLoverImage() {
		return loverImage;
	}

	public void setLoverImage(byte[] loverImage) {
		this.loverImage = loverImage;
	}

}
